package com.lanmetra.kupluk.xrb21.doa;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.doa.fragment.DoaFragment;
import com.lanmetra.kupluk.xrb21.doa.fragment.DzikirFragment;

/**
 * Doa &amp; Dzikir: the two lists as two pages.
 */
public class DoaDzikirActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa_dzikir);

        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? DoaFragment.newInstance() : DzikirFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tab_doa : R.string.tab_dzikir);
            }
        });
    }
}
