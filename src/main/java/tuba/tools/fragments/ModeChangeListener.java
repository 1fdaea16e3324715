package tuba.tools.fragments;

import android.widget.RadioGroup;

/**
 * A change of the edit mode, width or endianness shows the value again.
 */
class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    final HexBaseFragment fragment;

    ModeChangeListener(HexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.showValue();
    }
}
