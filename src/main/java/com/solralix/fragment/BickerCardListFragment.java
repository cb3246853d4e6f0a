package com.solralix.fragment;

import android.support.v4.app.Fragment;

/**
 * A planet's card screen, hosted by StubActivity.
 */
public class BickerCardListFragment extends Fragment {
}
