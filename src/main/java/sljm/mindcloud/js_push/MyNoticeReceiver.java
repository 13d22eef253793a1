/*
 * Handles JPush notification broadcasts. Every broadcast's extras are logged. When the user opens
 * a notification, its title and the url member of its JSON extra are passed to JS_ShowActivity.
 * get_EXTRA pulls that url out of the extra string, and printBundle formats the bundle for the
 * log, expanding the JSON extra member by member.
 */
package sljm.mindcloud.js_push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNoticeReceiver extends BroadcastReceiver {

    private static final String TAG = "GifHeaderParser";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        // Only the opened action leads anywhere; for a received notification this branch reads the
        // id and stops.
        if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            //接受到推送
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            //用户点击打开了通知
            String title=bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String url=get_EXTRA(bundle.getString("cn.jpush.android.EXTRA"));
            // A receiver's context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one from here.
            Intent mIntent = new Intent(context, JS_ShowActivity.class);
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mIntent.putExtra("title",title);
            // The url is stored under the extra name intent, which is the key JS_ShowActivity
            // reads.
            mIntent.putExtra("intent",url);
            context.startActivity(mIntent);
        }
    }
    /**
     * Returns the url member of a JSON object string. For {"url":"x"} the result is x. Null or
     * empty input, invalid JSON, or a missing url all give an empty string, which
     * JS_ShowActivity's scheme check then refuses to load.
     */
    public static String get_EXTRA(String json){
        String url;
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JSONObject js=new JSONObject(json);
            url=js.getString("url");
        } catch (JSONException e) {
            url="";
            e.printStackTrace();
        }
        return url;
    }
    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra adds no line and moves on to the next key. Malformed JSON is
                // logged and likewise adds no lines.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
