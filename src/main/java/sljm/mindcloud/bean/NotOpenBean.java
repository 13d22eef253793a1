/*
 * Holder whose DataBean gives a commpernet string and a dtList of entries, each with id,
 * detectionType, typeName, paramdefinition, price and createTime strings. Every level implements
 * Serializable, so the list can pass through Java serialization when its instance allows it.
 */
package sljm.mindcloud.bean;

import java.io.Serializable;
import java.util.List;

public class NotOpenBean implements Serializable {

    public String res;
    public String msg;
    public DataBean data;
    public String currentTime;
    public String sign;

    public static class DataBean implements Serializable{

        public String commpernet;
        public List<DtListBean> dtList;

        public static class DtListBean implements Serializable{

            public String id;
            public String detectionType;
            public String typeName;
            public String paramdefinition;
            public String price;
            public String createTime;

            /**
             * Lists every entry field with its value in quotes, so a null field prints as 'null'
             * and looks the same as the text null.
             */
            @Override
            public String toString() {
                return "DtListBean{" +
                        "id='" + id + '\'' +
                        ", detectionType='" + detectionType + '\'' +
                        ", typeName='" + typeName + '\'' +
                        ", paramdefinition='" + paramdefinition + '\'' +
                        ", price='" + price + '\'' +
                        ", createTime='" + createTime + '\'' +
                        '}';
            }
        }
    }

}
