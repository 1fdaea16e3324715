/*
 * Binds the hex_table_fragment layout's views into fields inherited from HexBaseFragment. It then
 * attaches click and text listeners and calls initViews. onCreate registers this fragment with
 * viewHelper, onCreateView keeps the root view, and onViewCreated triggers onViewChanged.
 * findViewById works only while rootView is set, that is, between onCreateView and onDestroyView.
 * builder returns a factory that creates this subclass with its arguments.
 */
package tuba.tools.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import tuba.tools.hexfull.R;
import tuba.tools.ui.HexTable;
import tuba.tools.ui.HexView;

public final class HexTableFragment_
  extends HexBaseFragment
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // While viewHelper is the current notifier, the registration in initInjections adds this
    // fragment to it. The previous notifier is restored after super.onCreate.
    OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
    initInjections(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousViewHelper);
  }
  
  @Override
  public View findViewById(int id)
  {
    // Before onCreateView and after onDestroyView, every lookup returns null, so any binding done
    // then would leave the fields null.
    if (rootView == null) {
      return null;
    }
    return rootView.findViewById(id);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass's view is used when it returns one, and the layout is inflated only as a
    // fallback.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView == null) {
      rootView = inflater.inflate(R.layout.hex_table_fragment, container, false);
    }
    return rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    // Cleared before super so that lookups during and after view teardown return null rather than
    // reaching a detached view.
    rootView = null;
    super.onDestroyView();
  }
  
  private void initInjections(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Notifies only after the view exists, so every findViewById in onViewChanged goes through
    // rootView.
    viewHelper.notifyViewChanged(this);
  }
  
  /**
   * The factory's build creates a HexTableFragment_ and sets the builder's args on it as
   * arguments.
   */
  public static HexTableFragmentFactory builder()
  {
    return new HexTableFragmentFactory();
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Each field stays null when its id is absent from the layout.
    buttonShort = ((RadioButton)hasViews.findViewById(R.id.button_short));
    editEdit = ((EditText)hasViews.findViewById(R.id.edit_edit));
    buttonAscii = ((RadioButton)hasViews.findViewById(R.id.button_ascii));
    editModeSelector = ((RadioGroup)hasViews.findViewById(R.id.edit_mode_selector));
    backByteButton = ((ImageView)hasViews.findViewById(R.id.backByteButton));
    buttonDec = ((RadioButton)hasViews.findViewById(R.id.button_dec));
    capacityModeSelector = ((RadioGroup)hasViews.findViewById(R.id.capacity_mode_selector));
    hexTable = ((HexTable)hasViews.findViewById(R.id.hex_table));
    editBlock = hasViews.findViewById(R.id.edit_block);
    buttonInt = ((RadioButton)hasViews.findViewById(R.id.button_int));
    buttonBe = ((RadioButton)hasViews.findViewById(R.id.button_be));
    buttonLe = ((RadioButton)hasViews.findViewById(R.id.button_le));
    hexView = ((HexView)hasViews.findViewById(R.id.hex_view));
    addressTextView = ((EditText)hasViews.findViewById(R.id.address_text_view));
    selectTo = ((EditText)hasViews.findViewById(R.id.select_to));
    selectionBasement = hasViews.findViewById(R.id.selection_basement);
    selectFrom = ((EditText)hasViews.findViewById(R.id.select_from));
    wrapButton = hasViews.findViewById(R.id.wrap_button);
    buttonByte = ((RadioButton)hasViews.findViewById(R.id.button_byte));
    buttonHex = ((RadioButton)hasViews.findViewById(R.id.button_hex));
    pager = ((ViewPager)hasViews.findViewById(R.id.pager));
    forwardByteButton = ((ImageView)hasViews.findViewById(R.id.forwardByteButton));
    endianModeSelector = ((RadioGroup)hasViews.findViewById(R.id.endian_mode_selector));
    // Listeners are attached only to the views that were found.
    if (wrapButton != null) {
      wrapButton.setOnClickListener(new WrapButtonClickListener(this));
    }
    if (backByteButton != null) {
      backByteButton.setOnClickListener(new BackByteClickListener(this));
    }
    if (forwardByteButton != null) {
      forwardByteButton.setOnClickListener(new ForwardByteClickListener(this));
    }
    // The same edit_edit view is looked up again as a TextView and passed to EditTextWatcher
    // together with the fragment.
    TextView editEdit_ = (TextView)hasViews.findViewById(R.id.edit_edit);
    if (editEdit_ != null) {
      editEdit_.addTextChangedListener(new EditTextWatcher(this, editEdit_));
    }
    // Runs after every field above is assigned, so initViews can rely on the bound views.
    initViews();
  }
}
