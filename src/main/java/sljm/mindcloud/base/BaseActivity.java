package sljm.mindcloud.base;

import android.support.v7.app.AppCompatActivity;

/**
 * des：所有activity的基类
 */
public class BaseActivity extends AppCompatActivity {
}
