package android.support.v4.d;

import android.app.FragmentManager;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Stand-in for the support library's preference fragment, which no registry serves under this
 * name: a support Fragment that shows framework preferences from XML. A headless framework
 * PreferenceFragment supplies the PreferenceManager; the screen binds to this fragment's list.
 */
public class a_2 extends Fragment {

    private static final String HOLDER_TAG = "android.support.v4.d.a_2.holder";

    private PreferenceFragment holder;

    /** The headless framework fragment that owns the PreferenceManager. */
    public static class Holder extends PreferenceFragment {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentManager manager = getActivity().getFragmentManager();
        holder = (PreferenceFragment) manager.findFragmentByTag(HOLDER_TAG);
        if (holder == null) {
            holder = new Holder();
            manager.beginTransaction().add(holder, HOLDER_TAG).commitNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        list.setId(android.R.id.list);
        if (a() != null) {
            a().bind(list);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        if (holder != null && !getActivity().isFinishing()) {
            getActivity().getFragmentManager().beginTransaction().remove(holder).commitAllowingStateLoss();
        }
        super.onDestroy();
    }

    /** Adds the preferences of an XML resource to the screen. */
    public void a(int preferencesResId) {
        holder.addPreferencesFromResource(preferencesResId);
    }

    /** The screen of preferences. */
    public PreferenceScreen a() {
        return holder.getPreferenceScreen();
    }

    /** The manager of the preferences and their storage. */
    public PreferenceManager b() {
        return holder.getPreferenceManager();
    }
}
