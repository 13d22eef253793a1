/*
 * Holds a bank reply with bankText, bankMoney and a bankList of records, each keeping money, dates
 * and ids as strings. All three levels implement Serializable, so the tree can go through Java
 * serialization when its lists are serializable.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class BrainBankBean implements Serializable {

    public String res;
    public DataBean data;
    public String msg;
    public String sign;
    public String currentTime;

    public static class DataBean implements Serializable {

        public String bankText;
        public String bankMoney;
        public List<BankListBean> bankList;

        public static class BankListBean implements Serializable{

            public String quzMoney;   //存银
            public String yulou;
            public String isEnd;
            public String enddate;
            public String price;
            public String custid;
            public String createtime;
            public String paydate;
            public String checkedname;
            public String bankid;
            public String checkedusersid;
        }
    }
}
