/*
 * Maps one-letter hooks onto android.app.Fragment; unlike the support library's class, only the
 * framework fragment manager can host it.
 */
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's Fragment, under the name its callers use. It hands on to the
 * framework's android.app.Fragment.
 */
public class i extends android.app.Fragment
{
    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    /** onResume */
    public void r()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        r();
    }

    public final Activity k()
    {
        return getActivity();
    }

    public final boolean p()
    {
        return isAdded();
    }

    public final Context i()
    {
        return getContext();
    }

    public final Resources l()
    {
        return getResources();
    }

    public final View q()
    {
        return getView();
    }

    public final String a(int resId)
    {
        return getString(resId);
    }

    public final String a(int resId, Object... formatArgs)
    {
        return getString(resId, formatArgs);
    }

    public final void a(Intent intent)
    {
        startActivity(intent);
    }
}
