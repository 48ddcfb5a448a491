/*
 * Carries one dashboard row as strings, along with a boolean that says whether the row is a
 * header, an Android Context and an account type, and returns itself through getBean for list use.
 * The all-argument constructor fills every stored field in one step, and the setters change single
 * fields afterwards. No value is checked or converted, so amounts and tenures stay in the text
 * form they were given.
 */
package com.cyberix.mconnect.service.FCModel;

import android.content.Context;

import com.cyberix.mconnect.list.bean.BaseListBean;
import com.cyberix.mconnect.service.gson.PayloadLanAccntInfoRes;

public class FlexiDashboardModel implements BaseListBean {
    private String Tenure;
    private String LoanAmount;
    private String LAN;
    private String ActionView;
    private String ActionDrawdown;
    private String Header;

    /**
     * Keeps the Context reference it is given for as long as the model lives; toString prints it
     * through the Context's own toString.
     */
    private Context context;
    private boolean isHeader;

    private String lanAccountType;

    public String getHeader() {
        return Header;
    }

    public void setHeader(String header) {
        Header = header;
    }

    public boolean isHeader() {
        return isHeader;
    }

    /**
     * This setHeader overload takes a boolean and sets the isHeader flag, while the String
     * overload sets the Header text. The argument type decides which field changes, so a call like
     * setHeader(true) never touches the header text.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getTenure() {
        return Tenure;
    }

    public void setTenure(String tenure) {
        Tenure = tenure;
    }

    public String getLoanAmount() {
        return LoanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        LoanAmount = loanAmount;
    }

    public String getLAN() {
        return LAN;
    }

    public void setLAN(String LAN) {
        this.LAN = LAN;
    }

    public String getActionView() {
        return ActionView;
    }

    public void setActionView(String actionView) {
        ActionView = actionView;
    }

    public String getActionDrawdown() {
        return ActionDrawdown;
    }

    public void setActionDrawdown(String actionDrawdown) {
        ActionDrawdown = actionDrawdown;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getLanAccountType() {
        return lanAccountType;
    }

    public void setLanAccountType(String lanAccountType) {
        this.lanAccountType = lanAccountType;
    }

    @Override
    public String toString() {
        return "FlexiDashboardModel{" +
                "Tenure='" + Tenure + '\'' +
                ", LoanAmount='" + LoanAmount + '\'' +
                ", LAN='" + LAN + '\'' +
                ", ActionView='" + ActionView + '\'' +
                ", ActionDrawdown='" + ActionDrawdown + '\'' +
                ", Header='" + Header + '\'' +
                ", context=" + context +
                ", isHeader=" + isHeader +
                ", lanAccountType='" + lanAccountType + '\'' +
                '}';
    }

    /**
     * The arguments come in a different order from the field declarations: header text, tenure,
     * loan amount, LAN number, the two action strings, context, header flag, then account type.
     * Swapping two String arguments still compiles, so callers must keep exactly this order.
     */
    public FlexiDashboardModel(String header, String tenure, String loanAmount, String LanNo, String actionView, String actionDrawdown, Context context, boolean isHeaderV, String LanAccntType,PayloadLanAccntInfoRes fch) {
        Header = header;
        // The flag and the Header text are set from separate arguments. A row can therefore carry
        // header text with isHeader false, or a null header with the flag true.
        isHeader = isHeaderV;
        Tenure = tenure;
        LoanAmount = loanAmount;
        LAN = LanNo;
        ActionView = actionView;
        ActionDrawdown = actionDrawdown;
        this.context = context;
        this.lanAccountType = LanAccntType;
    }


    @Override
    public Object getBean() {
        // Returns this live instance, so the list works on the same object the constructor filled.
        return this;
    }
}
