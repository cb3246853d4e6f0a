/*
 * Lets any fragment open as a full screen through one activity. DomainUtils.clickCard puts the
 * fragment's class and its argument bundle into the intent.
 */
package com.solralix.seoul;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows the fragment class given in the extra "fragment", with the extra "bundle" as its
 * arguments.
 */
public class StubActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added only on a first creation. After a restore, the fragment manager
		// brings the fragment back itself, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			Class<?> fragment = (Class<?>) getIntent().getSerializableExtra("fragment");
			getSupportFragmentManager().beginTransaction().add(android.R.id.content,
					Fragment.instantiate(this, fragment.getName(), getIntent().getBundleExtra("bundle")))
					.commit();
		}
	}
}
