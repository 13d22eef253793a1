/*
 * Declares the callbacks a screen implements to receive results: one method per loaded bean type
 * (articles, classroom, banner, user-info check, version check) and CallbackError for a failure
 * message.
 */
package sljm.mindcloud.index.index.view;

import sljm.mindcloud.bean.BannerBean;
import sljm.mindcloud.bean.BrainClassRoomBean;
import sljm.mindcloud.bean.CheckUserInfoIsOkBean;
import sljm.mindcloud.bean.FeaturedArticlesBean;
import sljm.mindcloud.bean.UpdateBean;

public interface Index2View {

    void loadArticlesCallback(FeaturedArticlesBean bean);
    void loadOnLineCallback(BrainClassRoomBean bean);
    void loadBannerCallback(BannerBean bean);
    void checkUserInfoIsFullCallback(CheckUserInfoIsOkBean bean);
    void checkVersionCallback(UpdateBean bean);
    void CallbackError(String error);
}
