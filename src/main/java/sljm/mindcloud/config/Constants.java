package sljm.mindcloud.config;

/**
 * 此处存放一些固定死的常量值
 */

public class Constants {


    // 调试等级
    public static final int DEBUGLEVEL = 7;

}
