package sljm.mindcloud.quiz_game.bean;

/**
 * 分类训练书籍 (/api/mentalbook/recommend.do), in the same shape as {@link DrillBookAllBean}
 */
public class DrillBookClassBean extends DrillBookAllBean {
}
