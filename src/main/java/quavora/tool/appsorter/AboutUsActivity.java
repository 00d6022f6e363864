/*
 * Shows the about-us layout and reports each pause and resume to MobclickAgent; Back sets
 * RESULT_OK with the launching intent before finishing, so a caller that started it for a result
 * gets that intent back.
 */
package quavora.tool.appsorter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

public class AboutUsActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us_main);
		
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = getIntent();
			setResult(RESULT_OK, intent);
			finish();        	
    	}
    	return super.onKeyDown(keyCode, event);
    }
    
    
	/*添加onPause和onResume函数   友盟统计数据*/
	public void onPause() {
		super.onPause();
		com.mobclick.android.MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();		
		com.mobclick.android.MobclickAgent.onResume(this);
	}
}
