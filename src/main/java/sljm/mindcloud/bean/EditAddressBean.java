/*
 * Holder whose DataBean returns one address record: people, phone, address, street, detailed text,
 * allName, ids and a silent string, all as strings.
 */
package sljm.mindcloud.bean;

public class EditAddressBean {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;


    public static class DataBean {

        public String address;
        public String id;
        public String phone;
        public String people;
        public String detailed;
        public String cuid;
        public String street;
        public String allName;
        public String silent;

    }
}
