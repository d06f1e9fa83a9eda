package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.i;
import android.widget.Toolbar;

/**
 * Stand-in for the support library's AppCompatActivity, under the name its callers use. It hands
 * on to the framework's Activity and fragment manager.
 */
public class c extends Activity
{
    /** setSupportActionBar */
    public void a(Toolbar toolbar)
    {
        setActionBar(toolbar);
    }

    /** onResumeFragments: runs once fragments may resume, after onResume. */
    protected void b()
    {
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        b();
    }

    /** getSupportFragmentManager */
    public Manager f()
    {
        return new Manager();
    }

    public class Manager
    {
        /** beginTransaction */
        public Transaction a()
        {
            return new Transaction(getFragmentManager().beginTransaction());
        }
    }

    public static class Transaction
    {
        private final android.app.FragmentTransaction transaction;

        Transaction(android.app.FragmentTransaction transaction)
        {
            this.transaction = transaction;
        }

        /** replace */
        public Transaction a(int containerViewId, i fragment)
        {
            transaction.replace(containerViewId, fragment);
            return this;
        }

        /** commit */
        public int b()
        {
            return transaction.commit();
        }
    }
}
