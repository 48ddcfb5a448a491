/*
 * Holds one record of applicant, offer and lead fields as plain strings, each with its own getter
 * and setter, and prints the whole record through toString. Nothing is parsed, checked or derived:
 * a value goes in through a setter or through reflective field binding and comes back out
 * unchanged, and a field nobody sets stays null. The fields share no state with one another, so no
 * call order matters beyond setting a value before reading it.
 */
package com.cyberix.mconnect.service.gson;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null. Unlike the other classes shown in this package, it implements no interface and has no
 * getBean, so it cannot be passed where BaseGsonBean or BaseListBean is expected.
 */
public class OfferDetails {

    /**
     * Field names are kept exactly as spelled, including leading capitals and the l_ prefix. A
     * serializer that binds by field name, as Gson does by default, matches these spellings, so
     * renaming a field changes the key it reads and writes. Tools that go through the getters see
     * the Java Beans property name instead, which lowercases the first letter: getEmail gives
     * email, not Email.
     */
    private String Email;
    /**
     * Income and the loan amounts are strings, not numbers, and no parsing happens here. A value
     * such as an empty string, or one with separators, is kept as it is, so any arithmetic must
     * parse it and handle failures at the caller.
     */
    private String l_Gross_Monthly_Income;
    /**
     * l_Loan_Amount_Applied and l_RequiredLoanAmt are separate fields with separate accessors.
     * Setting one leaves the other untouched, so code that fills one and reads the other gets
     * null.
     */
    private String l_Loan_Amount_Applied;
    private String l_Lead_Sub_source;
    private String TerritoryKey;
    private String SalutationCode;
    private String FieldID_18786;
    private String type;
    private String l_Gender;
    private String l_Offer_Code;
    private String MobilePhone;
    private String l_OfficePincode;
    private String call_bre;
    private String l_SchemeCode;
    private String l_Lead_Source;
    private String l_City_productwise;
    private String TerritoryCode;
    private String l_Currentpincode;
    private String RatingKey;
    /**
     * The date of birth is a free string with no format or range enforced, so any comparison or
     * date arithmetic depends on the caller agreeing on the format.
     */
    private String l_DOB;
    private String l_Current_Landmark;
    private String ProductKey;
    private String l_Emp_Type;
    private String l_Office_Landline_No;
    private String l_Professional_Status1;
    private String l_MaritalStatus;
    private String FirstName;
    private String FieldID_69;
    private String FieldID_68;
    private String StatusCodeName;
    private String FieldID_67;
    private String l_IndustryType;
    private String l_Designation;
    private String LayoutKey;
    private String StatusCodeKey;
    /**
     * PAN, phone numbers and pincodes are held as strings with no length or character checks;
     * leading zeros survive because they are never converted to numbers.
     */
    private String l_PAN;
    private String l_OrganizationType;
    private String l_Office_Landmark;
    private String l_RequiredLoanAmt;
    private String l_Office_Address2;
    private String l_Type_Current_Res;
    private String l_Office_Address3;
    private String l_Office_Mobile_No;
    private String LastName;
    private String l_Office_Address1;
    private String l_Applicant_Type;
    private String selectedLanId;
    /**
     * Name is independent of FirstName and LastName; no setter combines or splits them, so each
     * must be set on its own.
     */
    private String Name;

    /**
     * Each getter returns the stored reference directly, which is null until a setter or field
     * binding supplies a value.
     */
    public String getL_Emp_Type() {
        return l_Emp_Type;
    }

    /**
     * Each setter overwrites the field with whatever it is given, including null or an empty
     * string, and a second call replaces the first value.
     */
    public void setL_Emp_Type(String l_Emp_Type) {
        this.l_Emp_Type = l_Emp_Type;
    }

    public String getL_Office_Landline_No() {
        return l_Office_Landline_No;
    }

    public void setL_Office_Landline_No(String l_Office_Landline_No) {
        this.l_Office_Landline_No = l_Office_Landline_No;
    }

    public String getL_Professional_Status1() {
        return l_Professional_Status1;
    }

    public void setL_Professional_Status1(String l_Professional_Status1) {
        this.l_Professional_Status1 = l_Professional_Status1;
    }

    public String getL_Lead_Sub_source() {
        return l_Lead_Sub_source;
    }

    public void setL_Lead_Sub_source(String l_Lead_Sub_source) {
        this.l_Lead_Sub_source = l_Lead_Sub_source;
    }

    public String getSalutationCode() {
        return SalutationCode;
    }

    /**
     * This setter, like the others for capitalized fields, assigns without this because the
     * parameter differs from the field only in the case of its first letter. Java names are
     * case-sensitive, so renaming the parameter to match the field exactly would turn the line
     * into a self-assignment and the field would stay null.
     */
    public void setSalutationCode(String salutationCode) {
        SalutationCode = salutationCode;
    }

    public String getFieldID_18786() {
        return FieldID_18786;
    }

    public void setFieldID_18786(String fieldID_18786) {
        FieldID_18786 = fieldID_18786;
    }

    public String getL_Lead_Source() {
        return l_Lead_Source;
    }

    public void setL_Lead_Source(String l_Lead_Source) {
        this.l_Lead_Source = l_Lead_Source;
    }

    public String getL_DOB() {
        return l_DOB;
    }

    public void setL_DOB(String l_DOB) {
        this.l_DOB = l_DOB;
    }

    public String getStatusCodeName() {
        return StatusCodeName;
    }

    public void setStatusCodeName(String statusCodeName) {
        StatusCodeName = statusCodeName;
    }

    public String getL_IndustryType() {
        return l_IndustryType;
    }

    public void setL_IndustryType(String l_IndustryType) {
        this.l_IndustryType = l_IndustryType;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStatusCodeKey() {
        return StatusCodeKey;
    }

    public void setStatusCodeKey(String statusCodeKey) {
        StatusCodeKey = statusCodeKey;
    }

    public String getL_RequiredLoanAmt() {
        return l_RequiredLoanAmt;
    }

    public void setL_RequiredLoanAmt(String l_RequiredLoanAmt) {
        this.l_RequiredLoanAmt = l_RequiredLoanAmt;
    }

    public String getSelectedLanId() {
        return selectedLanId;
    }

    public void setSelectedLanId(String selectedLanId) {
        this.selectedLanId = selectedLanId;
    }

    public String getL_Applicant_Type() {
        return l_Applicant_Type;
    }

    public void setL_Applicant_Type(String l_Applicant_Type) {
        this.l_Applicant_Type = l_Applicant_Type;
    }

    public String getL_OrganizationType() {
        return l_OrganizationType;
    }

    public void setL_OrganizationType(String l_OrganizationType) {
        this.l_OrganizationType = l_OrganizationType;
    }

    public String getL_City_productwise() {
        return l_City_productwise;
    }

    public void setL_City_productwise(String l_City_productwise) {
        this.l_City_productwise = l_City_productwise;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getL_Gross_Monthly_Income() {
        return l_Gross_Monthly_Income;
    }

    public void setL_Gross_Monthly_Income(String l_Gross_Monthly_Income) {
        this.l_Gross_Monthly_Income = l_Gross_Monthly_Income;
    }

    public String getL_Loan_Amount_Applied() {
        return l_Loan_Amount_Applied;
    }

    public void setL_Loan_Amount_Applied(String l_Loan_Amount_Applied) {
        this.l_Loan_Amount_Applied = l_Loan_Amount_Applied;
    }

    public String getTerritoryKey() {
        return TerritoryKey;
    }

    public void setTerritoryKey(String territoryKey) {
        TerritoryKey = territoryKey;
    }

    /**
     * type starts in lower case, so the bean property name from getType, type, matches the field
     * name exactly, unlike the capitalized fields such as Email.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getL_Gender() {
        return l_Gender;
    }

    public void setL_Gender(String l_Gender) {
        this.l_Gender = l_Gender;
    }

    public String getL_Offer_Code() {
        return l_Offer_Code;
    }

    public void setL_Offer_Code(String l_Offer_Code) {
        this.l_Offer_Code = l_Offer_Code;
    }

    public String getMobilePhone() {
        return MobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        MobilePhone = mobilePhone;
    }

    public String getL_OfficePincode() {
        return l_OfficePincode;
    }

    public void setL_OfficePincode(String l_OfficePincode) {
        this.l_OfficePincode = l_OfficePincode;
    }

    public String getCall_bre() {
        return call_bre;
    }

    public void setCall_bre(String call_bre) {
        this.call_bre = call_bre;
    }

    public String getL_SchemeCode() {
        return l_SchemeCode;
    }

    public void setL_SchemeCode(String l_SchemeCode) {
        this.l_SchemeCode = l_SchemeCode;
    }

    public String getTerritoryCode() {
        return TerritoryCode;
    }

    public void setTerritoryCode(String territoryCode) {
        TerritoryCode = territoryCode;
    }

    public String getL_Currentpincode() {
        return l_Currentpincode;
    }

    public void setL_Currentpincode(String l_Currentpincode) {
        this.l_Currentpincode = l_Currentpincode;
    }

    public String getRatingKey() {
        return RatingKey;
    }

    public void setRatingKey(String ratingKey) {
        RatingKey = ratingKey;
    }

    public String getL_Current_Landmark() {
        return l_Current_Landmark;
    }

    public void setL_Current_Landmark(String l_Current_Landmark) {
        this.l_Current_Landmark = l_Current_Landmark;
    }

    public String getProductKey() {
        return ProductKey;
    }

    public void setProductKey(String productKey) {
        ProductKey = productKey;
    }

    public String getL_MaritalStatus() {
        return l_MaritalStatus;
    }

    public void setL_MaritalStatus(String l_MaritalStatus) {
        this.l_MaritalStatus = l_MaritalStatus;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getFieldID_69() {
        return FieldID_69;
    }

    public void setFieldID_69(String fieldID_69) {
        FieldID_69 = fieldID_69;
    }

    public String getFieldID_68() {
        return FieldID_68;
    }

    public void setFieldID_68(String fieldID_68) {
        FieldID_68 = fieldID_68;
    }

    public String getFieldID_67() {
        return FieldID_67;
    }

    public void setFieldID_67(String fieldID_67) {
        FieldID_67 = fieldID_67;
    }

    public String getL_Designation() {
        return l_Designation;
    }

    public void setL_Designation(String l_Designation) {
        this.l_Designation = l_Designation;
    }

    public String getLayoutKey() {
        return LayoutKey;
    }

    public void setLayoutKey(String layoutKey) {
        LayoutKey = layoutKey;
    }

    public String getL_PAN() {
        return l_PAN;
    }

    public void setL_PAN(String l_PAN) {
        this.l_PAN = l_PAN;
    }

    public String getL_Office_Landmark() {
        return l_Office_Landmark;
    }

    public void setL_Office_Landmark(String l_Office_Landmark) {
        this.l_Office_Landmark = l_Office_Landmark;
    }

    public String getL_Office_Address2() {
        return l_Office_Address2;
    }

    public void setL_Office_Address2(String l_Office_Address2) {
        this.l_Office_Address2 = l_Office_Address2;
    }

    public String getL_Type_Current_Res() {
        return l_Type_Current_Res;
    }

    public void setL_Type_Current_Res(String l_Type_Current_Res) {
        this.l_Type_Current_Res = l_Type_Current_Res;
    }

    public String getL_Office_Address3() {
        return l_Office_Address3;
    }

    public void setL_Office_Address3(String l_Office_Address3) {
        this.l_Office_Address3 = l_Office_Address3;
    }

    public String getL_Office_Mobile_No() {
        return l_Office_Mobile_No;
    }

    public void setL_Office_Mobile_No(String l_Office_Mobile_No) {
        this.l_Office_Mobile_No = l_Office_Mobile_No;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getL_Office_Address1() {
        return l_Office_Address1;
    }

    public void setL_Office_Address1(String l_Office_Address1) {
        this.l_Office_Address1 = l_Office_Address1;
    }

    /**
     * Lists all forty-eight fields in declaration order as name='value' pairs. A field never set
     * prints as null inside the quotes, for example Email='null', because string concatenation
     * turns a null reference into the text null. The output carries every stored value, including
     * contact and identity fields, so anything that logs it writes them out in full.
     */
    @Override
    public String toString() {
        // A field added to the class is not printed until it is also added to this chain.
        return "OfferDetails{" +
                "Email='" + Email + '\'' +
                ", l_Gross_Monthly_Income='" + l_Gross_Monthly_Income + '\'' +
                ", l_Loan_Amount_Applied='" + l_Loan_Amount_Applied + '\'' +
                ", l_Lead_Sub_source='" + l_Lead_Sub_source + '\'' +
                ", TerritoryKey='" + TerritoryKey + '\'' +
                ", SalutationCode='" + SalutationCode + '\'' +
                ", FieldID_18786='" + FieldID_18786 + '\'' +
                ", type='" + type + '\'' +
                ", l_Gender='" + l_Gender + '\'' +
                ", l_Offer_Code='" + l_Offer_Code + '\'' +
                ", MobilePhone='" + MobilePhone + '\'' +
                ", l_OfficePincode='" + l_OfficePincode + '\'' +
                ", call_bre='" + call_bre + '\'' +
                ", l_SchemeCode='" + l_SchemeCode + '\'' +
                ", l_Lead_Source='" + l_Lead_Source + '\'' +
                ", l_City_productwise='" + l_City_productwise + '\'' +
                ", TerritoryCode='" + TerritoryCode + '\'' +
                ", l_Currentpincode='" + l_Currentpincode + '\'' +
                ", RatingKey='" + RatingKey + '\'' +
                ", l_DOB='" + l_DOB + '\'' +
                ", l_Current_Landmark='" + l_Current_Landmark + '\'' +
                ", ProductKey='" + ProductKey + '\'' +
                ", l_Emp_Type='" + l_Emp_Type + '\'' +
                ", l_Office_Landline_No='" + l_Office_Landline_No + '\'' +
                ", l_Professional_Status1='" + l_Professional_Status1 + '\'' +
                ", l_MaritalStatus='" + l_MaritalStatus + '\'' +
                ", FirstName='" + FirstName + '\'' +
                ", FieldID_69='" + FieldID_69 + '\'' +
                ", FieldID_68='" + FieldID_68 + '\'' +
                ", StatusCodeName='" + StatusCodeName + '\'' +
                ", FieldID_67='" + FieldID_67 + '\'' +
                ", l_IndustryType='" + l_IndustryType + '\'' +
                ", l_Designation='" + l_Designation + '\'' +
                ", LayoutKey='" + LayoutKey + '\'' +
                ", StatusCodeKey='" + StatusCodeKey + '\'' +
                ", l_PAN='" + l_PAN + '\'' +
                ", l_OrganizationType='" + l_OrganizationType + '\'' +
                ", l_Office_Landmark='" + l_Office_Landmark + '\'' +
                ", l_RequiredLoanAmt='" + l_RequiredLoanAmt + '\'' +
                ", l_Office_Address2='" + l_Office_Address2 + '\'' +
                ", l_Type_Current_Res='" + l_Type_Current_Res + '\'' +
                ", l_Office_Address3='" + l_Office_Address3 + '\'' +
                ", l_Office_Mobile_No='" + l_Office_Mobile_No + '\'' +
                ", LastName='" + LastName + '\'' +
                ", l_Office_Address1='" + l_Office_Address1 + '\'' +
                ", l_Applicant_Type='" + l_Applicant_Type + '\'' +
                ", selectedLanId='" + selectedLanId + '\'' +
                ", Name='" + Name + '\'' +
                '}';
    }
}
