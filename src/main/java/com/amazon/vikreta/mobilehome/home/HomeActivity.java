/*
 * Home screen activity whose init step tells the HomeViewModel that initiation is complete and
 * then places HomeDetailsFragment in the fragment_container view of the home_activity layout.
 */
package com.amazon.vikreta.mobilehome.home;

import android.content.Intent;
import android.view.View;

import com.amazon.vikreta.mobilecore.base.BaseActivity;
import com.amazon.vikreta.mobilehome.R;

/**
 * Activity for Home module
 */
public class HomeActivity extends BaseActivity<HomeViewModel> {
    private View fragmentView;

    @Override
    protected void init(Intent savedInstances) {
        initializeHome();
    }

    private void initializeHome() {
        // findViewById returns null if the layout lacks fragment_container, which would make the
        // getId call below throw.
        fragmentView = findViewById(R.id.fragment_container);

        getViewModel().initiateComplete();
        //load Home Fragment for the First time
        loadFragment(HomeDetailsFragment.class, fragmentView.getId());
    }

    @Override
    protected int getContentView() {
        return R.layout.home_activity;
    }
}
