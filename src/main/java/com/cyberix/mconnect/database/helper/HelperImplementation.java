/*
 * Sits between screens and the DAOs, encrypting user fields and cached service responses before
 * storage and decrypting them on the way out. Every value goes through encryptionAES or
 * decryptionAES. Their key is derived from the app's signing-certificate hash and the key held by
 * ApplicationClass, and that hash is also passed as the third CryptLib argument. getUser and the
 * Context methods call onCreate first so the injected BaseDao exists, while several Activity
 * methods assume onCreate has already run. A PIN check rebuilds a hash from the entered pin and
 * the stored pattern and compares it with the decrypted stored pin.
 */
package com.cyberix.mconnect.database.helper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.cyberix.mconnect.Utility.CustomLogger;
import com.cyberix.mconnect.Utility.GsonObject;
import com.cyberix.mconnect.Utility.UbuntuTypeFace;
import com.cyberix.mconnect.database.dao.BaseDao;
import com.cyberix.mconnect.database.dao.UsersDaoImplementation;
import com.cyberix.mconnect.database.model.Cache;
import com.cyberix.mconnect.database.model.Users;
import com.cyberix.mconnect.encryption.CryptLib;
import com.cyberix.mconnect.navdrawer.NavDrawer;
import com.cyberix.mconnect.service.ApplicationClass;
import com.cyberix.mconnect.service.ServiceDetail;
import com.cyberix.mconnect.service.ServiceRequest;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class HelperImplementation extends Helper
{
    public HelperImplementation() {
        super();
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }

    @Override
    public List<Users> getUser(Activity activity) {
        // Injects the DAOs on first use, since a caller may reach this before any explicit
        // onCreate.
        super.onCreate(activity);
        List<Users> users = null;
        List<Users> decuser = null;
        try {
            CustomLogger.error(activity,"Hello Helper1");
            users = getBaseDao().getUserDaoImpl().getUsers(activity);
            // Decryption rewrites the fields of the returned row objects in place.
            decuser = getDecryptedUserData(users,activity);
            Log.e("UserDataFromDb"," "+decuser);

        } catch (Exception e) {
            CustomLogger.error(activity, " getUsers " + e.getMessage());
            return null;
        }
        return decuser;
    }

    @Override
    public List<Users> getUser(Context context) {
        super.onCreate(context);
        List<Users> users = null;
        try {
            // Unlike the Activity overload, a failure here is logged and null comes back through
            // the still-unassigned users variable.
            users = getDecryptedUserData(getBaseDao().getUserDaoImpl().getUsers(context),context);
        } catch (Exception e) {
            CustomLogger.error(" getUsers " + e.getMessage());
        }
        return users;
    }

    /**
     * Decrypts custId, custName, custPin and userPIN of each row in place and returns the same
     * list; the pattern and all other fields stay as stored. A null field is passed as "" so the
     * split in decryptionAES never sees null, and a null list is returned as null.
     */
    private List<Users> getDecryptedUserData(List<Users> userData,Context context){
        if(userData!=null){
            for(int i=0;i<userData.size();i++){
                Users user = (Users)userData.get(i);
                if(user!=null){
                    user.setCustId(decryptionAES(
                            userData.get(i).getCustId()!=null?userData.get(i).getCustId():"",context));
                    userData.get(i).setCustName(decryptionAES(
                            userData.get(i).getCustName()!=null?userData.get(i).getCustName():"",context));
                    userData.get(i).setCustPin(decryptionAES(
                            userData.get(i).getCustPin()!=null?userData.get(i).getCustPin():"",context));
                    userData.get(i).setUserPIN(decryptionAES(
                            userData.get(i).getUserPIN()!=null?userData.get(i).getUserPIN():"",context));
                }
            }
        }
        return userData;
    }

    @Override
    public void saveUser(Activity activity, String custId, String custName, String custPinAndPattern,
                         Boolean pinExist, Boolean passwordExist, String date,String userPIN) {
        Log.e("CustomerName1"," "+custName);
        Log.e("CustomerId1"," "+custId);
        try {
            // Splits at the first '|': "1234|3142" gives pattern "3142" and mpin "1234". With no
            // '|', indexOf returns -1, the mpin substring below throws, and the catch logs it
            // without saving anything.
            String pattern = custPinAndPattern.substring(custPinAndPattern.indexOf("|") + 1, custPinAndPattern.length());

            String mpin = custPinAndPattern.substring(0, custPinAndPattern.indexOf("|"));

            // Only the id, name, mpin and user PIN are encrypted. The pattern is stored as given,
            // which is why getDecryptedUserData leaves it alone and checkUserCredential reads it
            // directly.
            String encryptedCustId = encryptionAES(activity, custId);
            String encryptedCustName = encryptionAES(activity, custName);
            String encryptedCustPin = encryptionAES(activity, mpin);
            String encryptedUserPIN = encryptionAES(activity, userPIN);

            // Save the encrypted data to DB
            getBaseDao().getUserDaoImpl().saveUsers(activity, encryptedCustId,encryptedCustName,
                    encryptedCustPin, pattern,pinExist, passwordExist , date, encryptedUserPIN);

        } catch (Exception e) {
            CustomLogger.error(activity, e.getMessage());
        }
    }

    /**
     * Passes custId and userPIN to the DAO without encrypting them; the updatePIN method encrypts
     * both first.
     */
    public void updatePin(Activity activity,String custId,String userPIN)
    {
        getBaseDao().getUserDaoImpl().updatePin(activity,custId, userPIN);
    }


    @Override
    public void initializeUser() {
        new UsersDaoImplementation().initializeUser();
        return;
    }

    @Override
    public void updateUser(Activity activity, String custId, String custName, String custPinAndPattern, Boolean pinExist, Boolean passwordExist, String date , String userPIN) {
        Log.e("UpdateUserDetails:\n","CustId: "+custId+"\nCustName: "+custName);
        try {
            // Uses the same '|' split as saveUser and encrypts every field. updateDb then
            // overwrites each non-empty field on the row whose CustId equals the encrypted custId.
            String pattern = custPinAndPattern.substring(custPinAndPattern.indexOf("|") + 1, custPinAndPattern.length());
            String mpin = custPinAndPattern.substring(0, custPinAndPattern.indexOf("|"));
            String encryptedCustId = encryptionAES(activity, custId);
            String encryptedCustName = encryptionAES(activity, custName);
            String encryptedCustPin = encryptionAES(activity, mpin);
            String encryptedUserPIN = encryptionAES(activity, userPIN);

            getBaseDao().getUserDaoImpl().updateDb(activity, encryptedCustId, encryptedCustName, encryptedCustPin, pattern, pinExist, passwordExist, date,
                    encryptedUserPIN);
        } catch (Exception e)
        {
            CustomLogger.error(activity, e.getMessage());
        }
    }

    @Override
    public void updateUserAuthValueDetail(Activity activity,String custId, String custPinAndPattern, Boolean pinExist,
                                          Boolean passwordExist, String date, String userPIN)
    {
        // Does nothing unless a non-empty custId is given, since that id is the lookup key for the
        // row to update.
        if(custId != null && !custId.equals(""))
        {
            try
            {
                String pattern = null;
                // mpin starts as the whole argument, so a null or empty value reaches updateDb
                // unchanged and the stored pin is kept.
                String mpin = custPinAndPattern;
                if(custPinAndPattern != null && !custPinAndPattern.equals(""))
                {
                    try
                    {
                        // Pattern is assigned before mpin. For input without '|', both pattern and
                        // mpin end up equal to the whole string once the mpin substring throws and
                        // is caught.
                        pattern = custPinAndPattern.substring(custPinAndPattern.indexOf("|") + 1, custPinAndPattern.length());
                        mpin = custPinAndPattern.substring(0, custPinAndPattern.indexOf("|"));
                    }
                    catch(Exception e)
                    {
                        CustomLogger.error(activity, e.getMessage());
                    }
                }
                // Name is passed as null, so it is kept. An empty mpin or userPIN skips encryption
                // and arrives empty, which updateDb also treats as keep.
                getBaseDao().getUserDaoImpl().updateDb(activity,
                        encryptionAES(activity, custId), null,
                        TextUtils.isEmpty(mpin) ? mpin : encryptionAES(activity, mpin), pattern, pinExist, passwordExist,date,
                        TextUtils.isEmpty(userPIN) ? userPIN : encryptionAES(activity, userPIN));
            }
            catch (Exception e)
            {
                CustomLogger.error(activity, e.getMessage());
            }

        }
    }

    @Override
    public boolean checkUserCredential(Activity activity, String pin)
    {
        List<Users> users = getUser(activity);
        // Succeeds when the decrypted stored custPin equals the hex SHA-256 of the entered pin
        // reordered by the stored pattern, so the mpin given to saveUser must already be in that
        // hashed form. A null or empty user list gives false, and only the first user is compared.
        return users != null && !users.isEmpty() && users.get(0) != null
                && users.get(0).getCustPin().equals(getShuffledMPin(pin,users.get(0).getPattern()));
    }


    @Override
    public void updatePIN(Activity activity, String custId, String userPIN) {
        String encryptedCustId = null;
        String encryptedPin = null;
        try {
            // Both values are encrypted so that the DAO's CustId lookup matches the encrypted id
            // stored by saveUser.
            encryptedCustId = encryptionAES(activity,custId);
            encryptedPin = encryptionAES(activity, userPIN);
            getBaseDao().getUserDaoImpl().updatePin(activity,encryptedCustId, encryptedPin);

        } catch (Exception e) {
            CustomLogger.error(activity,e.getMessage());
        }
    }

    public <T> T getCacheServiceResponse(Activity activity, String id, Class responseClass)
    {
        // getServiceRes yields null on a miss, so the result then stays null; only the first row
        // is read.
        List<Cache> serviceRes = getBaseDao().getCacheDaoImplementation().getServiceRes(activity,id);
        T cacheResponseData = null;
        if(serviceRes != null && serviceRes.size() != 0)
        {
            String res = serviceRes.get(0).getServiceResponse();
            // Decrypts with the injected ServiceRequest's activity rather than the activity
            // argument, then maps the JSON onto responseClass through GsonObject. The cast is
            // unchecked, so a mismatched T fails only where the caller uses the result.
            res = decryptionAES(res,getServiceRequest().getActivity());
            cacheResponseData = (T) GsonObject.getGsonObject(activity,res,responseClass);
        }
        return cacheResponseData;
    }

    public String getCacheServiceResponse(Context activity, String id){
        super.onCreate(activity);
        List<Cache> serviceRes = getBaseDao().getCacheDaoImplementation().getServiceRes(activity,id);
        String cacheResponseData = null;
        if(serviceRes != null && serviceRes.size() != 0){
            String res = serviceRes.get(0).getServiceResponse();
            // Returns the decrypted JSON text of the first cached row, or null when nothing is
            // cached for id.
            cacheResponseData = decryptionAES(res,activity);
        }
        return cacheResponseData;
    }

    public String getCacheServiceDate(Context activity, String id)
    {
        super.onCreate(activity);
        try
        {
          List<Cache> serviceRes = getBaseDao().getCacheDaoImplementation().getServiceRes(activity,id);
          String cacheResponseDate = null;
          if(serviceRes != null && serviceRes.size() != 0)
          {
              // This is the Date.toString() text that setCacheServiceResponse's insert wrote when
              // the row was saved.
              cacheResponseDate = serviceRes.get(0).getServiceResponseDate();
              return cacheResponseDate;
          }
        }
        catch(Exception e)
        {
            CustomLogger.error(e.getMessage());
            // A failure yields an empty string while a cache miss falls through to null, so
            // callers can tell the two apart.
            return "";
        }
        return null;
    }

    public void setCacheServiceResponse(Activity activity, String id,String json)
    {
        String encryptedJson = encryptionAES(activity, json);
        // replace any response already cached for this service id
        if(getBaseDao().getCacheDaoImplementation().getServiceRes(activity, id) == null)
        {
            getBaseDao().getCacheDaoImplementation().setServiceRes(activity, id, encryptedJson);
        }
        else
        {
            // Deleting before inserting keeps one row per id, because setServiceRes always inserts
            // a new row.
            getBaseDao().getCacheDaoImplementation().clearServiceCache(activity, id);
            getBaseDao().getCacheDaoImplementation().setServiceRes(activity,  id, encryptedJson);
        }

    }

    public void setCacheServiceResponse(Context activity, String id,String json)
    {
        // Injects first, since this overload may be the first call on a new instance.
        super.onCreate(activity);
        String encryptedJson = encryptionAES(activity, json);
        // replace any response already cached for this service id
        if(getBaseDao().getCacheDaoImplementation().getServiceRes(activity, id) == null)
        {
            getBaseDao().getCacheDaoImplementation().setServiceRes(activity, id, encryptedJson);
        }
        else
        {
            getBaseDao().getCacheDaoImplementation().clearServiceCache(activity, id);
            getBaseDao().getCacheDaoImplementation().setServiceRes(activity,  id, encryptedJson);
        }

    }

    /**
     * Returns the lowercase hex SHA-256 digest of s, taking its bytes in the platform default
     * charset; the result is "" only if SHA-256 is unavailable.
     */
    private String hashText(String s)
    {
        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(s.getBytes() );
            byte byteData[] = md.digest();
            return convertByteToHex(byteData);
        }
        catch(NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return "";
        }
    }

    private String convertByteToHex(byte byteData[])
    {
        StringBuffer strBuff = new StringBuffer();
        for ( int i = 0; i < byteData.length; i++ )
        {
            // Adding 0x100 forces three hex digits, so substring(1) keeps exactly two with a
            // leading zero. Byte 0x0a gives 266, "10a", "0a"; byte -1 masks to 255, giving 511,
            // "1ff", "ff".
            strBuff.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));
        }
        return strBuff.toString();
    }

    /**
     * Reverses encryptionAES using the same derived key and the signature hash as third argument,
     * and returns "" when any exception is caught.
     */
    public String decryptionAES(String encryptedIvAndDecrpytedValue,Context context)
    {
        CryptLib _crypt = null;
        String decrypted = "";
        try {
            // Only the text before the first '=' is decrypted; a null input throws here and lands
            // in the final catch.
            String arr[] = encryptedIvAndDecrpytedValue.split("=");
            String encryptedValue = arr[0];
            ApplicationClass applicationClass= (ApplicationClass)context.getApplicationContext();
            // The key is derived by SHA-256 from the signing-certificate hash followed by the
            // app's AES key, so both must match what was used at encryption time.
            String key = CryptLib.SHA256("" + getSHA(context) + applicationClass.getAesKey(), 32);

            _crypt = new CryptLib();

            decrypted = _crypt.decrypt(encryptedValue,key,getSHA(context));
        } catch (NoSuchAlgorithmException e) {
            CustomLogger.error(" NO such algo " + e.getMessage());
        } catch (NoSuchPaddingException e) {
            CustomLogger.error(" NoSuchPaddingException " + e.getMessage());
        } catch (IllegalBlockSizeException e) {
            CustomLogger.error(" IllegalBlockSizeException " + e.getMessage());
        } catch (BadPaddingException e) {
            CustomLogger.error(" BadPaddingException " + e.getMessage());
        } catch (InvalidAlgorithmParameterException e) {
            CustomLogger.error(" InvalidAlgorithmParameterException " + e.getMessage());
        } catch (InvalidKeyException e) {
            CustomLogger.error(" InvalidKeyException " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            CustomLogger.error(" UnsupportedEncodingException " + e.getMessage());
        } catch (Exception e) {
            CustomLogger.error(" UnsupportedEncodingException " + e.getMessage());
        }
        return decrypted;
    }

    /**
     * Builds the string to hash by reading mpin at the 1-based positions listed in pattern. For
     * example, mpin "4721" with pattern "3142" picks positions 3, 1, 4, 2 and gives "2417", which
     * is then SHA-256 hashed to hex. Each pattern character must have a numeric value between 1
     * and mpin's length, or charAt throws.
     */
    public String getShuffledMPin(String mpin, String pattern) {
        List<Character> coordinatesList = new ArrayList<Character>();
        for (Character c: pattern.toCharArray()) {
            coordinatesList.add(c);
        }
        char[] centers = new char[coordinatesList.size()];
        for(int i=0 ; i < centers.length ; i++)
        {
            centers[i] = coordinatesList.get(i);
        }
        String enteredPassword = "";
        for(int i=0;i<centers.length;i++)
        {
            enteredPassword = enteredPassword + Character.toString(mpin.charAt(Character.getNumericValue(centers[i])-1));
        }

        String md5Password = hashText(enteredPassword);

        return md5Password;

    }

    /**
     * Encrypts with the same derived key as decryptionAES and the signature hash as third
     * argument; on any exception it prints the stack trace and returns "".
     */
    private String encryptionAES(Context context, String plainText) {

        String myEncryptedText = "";

        try {
            CryptLib _crypt = new CryptLib();
            ApplicationClass applicationClass= (ApplicationClass)context.getApplicationContext();
            String key = CryptLib.SHA256("" + getSHA(context) + applicationClass.getAesKey(), 32);//32 bytes = 256 bit
            CryptLib.generateRandomIV(44);

            myEncryptedText = _crypt.encrypt(plainText, key, getSHA(context));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return myEncryptedText;
    }

    /**
     * Hashes each signing certificate of the fixed package name with SHA-256 and Base64-encodes
     * it; when there are several signatures, only the last hash is kept. Base64.DEFAULT appends a
     * newline, which becomes part of the key input. An unknown package yields "".
     */
    String getSHA(Context ctx) {
        MessageDigest md;
        PackageInfo packageInfo;
        Signature[] signatures;
        String hash = "";

        try {
            packageInfo = ctx.getPackageManager().getPackageInfo("com.fullerton.csp.fullerton" + "."
                    + "com.fullerton.mconnect" + "." + "fullerton" + "."
                    + "com", PackageManager.GET_SIGNATURES);
            signatures = packageInfo.signatures;
            for (Signature signature : signatures) {
                md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                hash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        return hash;
    }

    /**
     * Wipes both tables; an exception from the user delete skips the cache delete and is only
     * printed.
     */
    public void clearUserInfoFromDatabase(){
        try {
            if (getBaseDao().getUserDaoImpl()!=null)
                getBaseDao().getUserDaoImpl().delete();
            if (getBaseDao().getCacheDaoImplementation()!=null)
                getBaseDao().getCacheDaoImplementation().delete();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public ServiceRequest getServiceRequest() {
        return serviceRequest;
    }

    @Override
    public Context getApplicationClassContext() {
        return null;
    }

    @Override
    public UbuntuTypeFace getUbuntuTypeFace() {
        return null;
    }

    @Override
    public ServiceDetail getServiceDetail() {
        return null;
    }

    /**
     * Null until onCreate has injected it, and several methods here call it without calling
     * onCreate first.
     */
    @Override
    public BaseDao getBaseDao() {
        return baseDao;
    }

    @Override
    public HelperImplementation getDbHelper() {
        return null;
    }

    @Override
    public NavDrawer getNavDrawer() {
        return null;
    }
}
