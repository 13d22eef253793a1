package sljm.mindcloud.activity;

/**
 * 添加成员时的头像浏览与更换, 与 QuickMeImgLookActivity2 相同
 */
public class MeImgLookActivity extends QuickMeImgLookActivity2 {
}
