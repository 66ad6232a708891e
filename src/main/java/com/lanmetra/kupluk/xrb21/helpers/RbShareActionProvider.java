package com.lanmetra.kupluk.xrb21.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ActionProvider;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import java.util.List;

/**
 * Share action for the action bar: its sub-menu lists the activities that take the share intent.
 * The chosen one is handed to the listener as a copy of the share intent aimed at that activity;
 * when there is no listener or it returns false, that intent is started here.
 */
public class RbShareActionProvider extends ActionProvider {

    public interface OnShareTargetSelectedListener {
        /** @return true when the listener has shared it itself */
        boolean onShareTargetSelected(RbShareActionProvider source, Intent intent);
    }

    private final Context mContext;
    private Intent mShareIntent;
    private OnShareTargetSelectedListener mListener;

    public RbShareActionProvider(Context context) {
        super(context);
        mContext = context;
    }

    public void setShareIntent(Intent shareIntent) {
        mShareIntent = shareIntent;
    }

    public void setOnShareTargetSelectedListener(OnShareTargetSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        if (mShareIntent == null) {
            return;
        }
        final PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> targets = pm.queryIntentActivities(mShareIntent, 0);
        for (int i = 0; i < targets.size(); i++) {
            final ResolveInfo target = targets.get(i);
            subMenu.add(0, i, i, target.loadLabel(pm))
                    .setIcon(target.loadIcon(pm))
                    .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            Intent intent = new Intent(mShareIntent);
                            intent.setComponent(new ComponentName(target.activityInfo.packageName,
                                    target.activityInfo.name));
                            boolean handled = mListener != null
                                    && mListener.onShareTargetSelected(RbShareActionProvider.this, intent);
                            if (!handled) {
                                mContext.startActivity(intent);
                            }
                            return true;
                        }
                    });
        }
    }
}
