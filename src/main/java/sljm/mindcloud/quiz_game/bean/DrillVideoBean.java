/*
 * Response shape for the guidance video list: data is a flat list. Each video has a name, a cover
 * picture, a storage address and a further text field, videocommon.
 */
package sljm.mindcloud.quiz_game.bean;

import java.util.List;

/**
 * 指导视频 (/api/practiceVideo/videolist.do)
 */
public class DrillVideoBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String videoname;
        private String coverpic;
        private String saveaddress;
        private String videocommon;

        public String getVideoname() {
            return videoname;
        }

        public String getCoverpic() {
            return coverpic;
        }

        public String getSaveaddress() {
            return saveaddress;
        }

        public String getVideocommon() {
            return videocommon;
        }
    }
}
