/*
 * Home screen activity whose only job is to place NewFragment in the window's content area.
 */
package com.eltania.hxyg.app;

import android.app.Activity;
import android.os.Bundle;

import com.eltania.hxyg.app.fragment.NewFragment;

//首页：显示最新揭晓
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only on a fresh start; after recreation the fragment manager restores the fragment
		// itself, and replacing again would build a second one.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(android.R.id.content, new NewFragment()).commit();
		}
	}
}
