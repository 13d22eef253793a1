/*
 * Switches one container between a rules page and a notice page. Each of the two buttons replaces
 * the container's fragment with its own fragment, passing the "gameid" extra as an argument.
 * setButton then disables the pressed button, re-enables the other one and restyles both as a
 * left/right toggle. onCreate binds the views, attaches both listeners and simulates a press on
 * the rules button so that rules shows first. One instance of each fragment lives as long as the
 * activity and is reused on every switch.
 */
package sljm.mindcloud.quiz_game;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sljm.mindcloud.R;
import sljm.mindcloud.quiz_game.fragment.NoticeFragment;
import sljm.mindcloud.quiz_game.fragment.RulesFragment;

public class CompetitionRulesAndNoticeActivity extends AppCompatActivity {
    private static final String TAG = "CompetitionRulesAndNoticeActivity";

    @BindView(R.id.rulesAndNotice_rules)
    Button rulesAndNotice_rules;
    @BindView(R.id.rulesAndNotice_notice)
    Button rulesAndNotice_notice;

    /**
     * Created once, together with the activity; each switch replaces their argument Bundle rather
     * than creating a new fragment.
     */
    private NoticeFragment itemNoticeFragment = new NoticeFragment();
    private RulesFragment itemRulesFragment = new RulesFragment();
    /**
     * The button pressed most recently, or null before the first press; setButton reads and
     * updates it.
     */
    private View mView;
    private String gameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_rules_and_notice);
        ButterKnife.bind(this);
        gameid = getIntent().getStringExtra("gameid");
        // These listeners are attached directly rather than through @OnClick, so the binding's
        // debouncing does not apply to them.
        rulesAndNotice_notice.setOnClickListener(itemNoticeOnClickListener);
        rulesAndNotice_rules.setOnClickListener(itemRulesOnClickListener);
        // performClick runs itemRulesOnClickListener right away, so the rules transaction is
        // committed and the rules button styled as selected during onCreate.
        rulesAndNotice_rules.performClick();
    }

    @OnClick({R.id.rulesAndNotice_ivBack})
    public void OnClickRulesAndNotice(View view) {
        switch (view.getId()) {
            case R.id.rulesAndNotice_ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Field initializers run when the activity is constructed, so both listeners already exist by
     * the time onCreate attaches them.
     */
    public View.OnClickListener itemRulesOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("gameid", gameid);
            itemRulesFragment.setArguments(bundle);
            // replace removes whatever fragment the container holds. Both pages use the tag
            // "Planet", so the tag marks the container's current fragment rather than a particular
            // page.
            transaction.replace(R.id.rulesAndNotice_fragment, itemRulesFragment, "Planet");
            transaction.commit();
            // Called with the clicked button, which becomes the disabled, selected one.
            setButton(view);
        }
    };

    public View.OnClickListener itemNoticeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("gameid", gameid);
            itemNoticeFragment.setArguments(bundle);
            transaction.replace(R.id.rulesAndNotice_fragment, itemNoticeFragment, "Planet");
            transaction.commit();
            setButton(view);
        }
    };

    /**
     * The parameter shadows the field. On the first call the field is null, so only the pressed
     * button is disabled. Example: the start-up press disables rules; pressing notice then
     * re-enables rules, since the ids differ, and disables notice. A disabled button cannot fire
     * its listener again until the other button is pressed.
     */
    private void setButton(View mView) {
        if (this.mView != null && this.mView.getId() != mView.getId()) {
            this.mView.setEnabled(true);
        }
        mView.setEnabled(false);
        this.mView = mView;
        setLayoutStyle(mView);
        // This only asks the VM to collect garbage; the runtime may ignore the request.
        System.gc();
    }

    /**
     * The selected button gets its checked drawable and color_back text, and the other button gets
     * its plain drawable and write text. Ids other than the two buttons change nothing.
     */
    private void setLayoutStyle(View view) {
        switch (view.getId()) {
            case R.id.rulesAndNotice_rules:
                rulesAndNotice_rules.setBackgroundResource(R.drawable.switch_button_left_checked);
                rulesAndNotice_rules.setTextColor(getResources().getColor(R.color.color_back));
                rulesAndNotice_notice.setTextColor(getResources().getColor(R.color.write));
                rulesAndNotice_notice.setBackgroundResource(R.drawable.switch_button_right);
                break;
            case R.id.rulesAndNotice_notice:
                rulesAndNotice_notice.setBackgroundResource(R.drawable.switch_button_right_checked);
                rulesAndNotice_notice.setTextColor(getResources().getColor(R.color.color_back));
                rulesAndNotice_rules.setTextColor(getResources().getColor(R.color.write));
                rulesAndNotice_rules.setBackgroundResource(R.drawable.switch_button_left);
                break;
        }
    }

}
