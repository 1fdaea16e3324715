/*
 * Builds a search dialog whose text can be typed as hex, ASCII or decimal, and converts the text
 * between these forms when the user switches radio buttons. onCreateDialog inflates the layout and
 * restores query, direction and mode from the fields. It hides the input kinds not enabled in the
 * "input_type" bit mask and wires OK and Cancel to listener classes that read the fragment's
 * fields. Subclasses save and restore query, searchBackward and mode around onCreate and
 * onDestroy, so these fields must be set before onCreateDialog runs.
 */
package tuba.tools.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.text.method.TextKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import tuba.tools.codec.HexCodec;
import tuba.tools.hexfull.R;

public class FindDialog extends DialogFragment implements View.OnClickListener {

    public static final String TAG = FindDialog.class.getName();

    /**
     * Last text entered; written on OK and on dismiss, and put back into the edit box when the
     * dialog is built.
     */
    protected String query = null;
    protected boolean searchBackward = false;
    /**
     * Bit mask of allowed input kinds: 1 binary, 2 ASCII, 4 decimal; it stays 0 when the argument
     * is missing, which hides all three buttons.
     */
    private int inputType;
    /**
     * Form the current text is in; convertText reads it as the source form, so it must match the
     * text before a switch.
     */
    protected InputMode mode = InputMode.BINARY;
    EditText editText;
    private int titleRes = -1;
    SearchListener callback;

    @Override
    public Dialog onCreateDialog(
            Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.find_dialog,
                null, false);

        // Passing the field as the default keeps its prior value when the argument is absent.
        inputType = getArguments().getInt("input_type", inputType);
        titleRes = getArguments().getInt("title_res", titleRes);
        editText = (EditText) view.findViewById(R.id.find_edit);
        editText.setKeyListener(new HexKeyListener());

        if (query != null) {
            editText.setText(query);
        }

        editText.setOnFocusChangeListener(new FindFocusListener(this));
        editText.requestFocus();

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.search_backward_box);
        checkBox.setChecked(searchBackward);

        RadioButton radioButtonBin = (RadioButton) view.findViewById(R.id.find_binary_option);
        RadioButton radioButtonASCII = (RadioButton) view.findViewById(R.id.find_ascii_option);
        RadioButton radioButtonDecimal = (RadioButton) view.findViewById(R.id.find_dec_option);

        // Example: input_type 5 (binary 101) keeps binary and decimal and hides ASCII, since 5 & 2
        // is 0.
        if ((inputType & 1) == 0) {
            radioButtonBin.setVisibility(View.GONE);
        }

        if ((inputType & 2) == 0) {
            radioButtonASCII.setVisibility(View.GONE);
        }

        if ((inputType & 4) == 0) {
            radioButtonDecimal.setVisibility(View.GONE);
        }

        // Calling onClick here applies the key listener or input type for the saved mode; since
        // mode equals the target, the restored text is converted to its own form.
        switch (mode) {
            case BINARY:
                radioButtonBin.setChecked(true);
                onClick(radioButtonBin);
                break;
            case DECIMAL:
                radioButtonDecimal.setChecked(true);
                onClick(radioButtonDecimal);
                break;
            case ASCII:
                radioButtonASCII.setChecked(true);
                onClick(radioButtonASCII);
                break;
        }

        radioButtonBin.setOnClickListener(this);
        radioButtonASCII.setOnClickListener(this);
        radioButtonDecimal.setOnClickListener(this);

        return new AlertDialog.Builder(getActivity())
                .setView(view)
                .setPositiveButton(android.R.string.ok, new FindConfirmListener(this))
                .setNegativeButton(android.R.string.cancel,
                        new FindCancelListener(this))
                .setTitle(titleRes)
                .create();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps the trimmed text even on cancel, so it reappears the next time the dialog is built
        // from the same state.
        query = editText.getText().toString().trim();
    }


    /**
     * Switches key handling for the chosen form, converts any existing text from the old mode to
     * the new one, and only then updates mode; swapping the last two steps would convert from the
     * wrong form.
     */
    @Override
    public void onClick(View v) {

        int id = v.getId();

        if (id == R.id.find_binary_option) {
            editText.setKeyListener(new HexKeyListener());
            if (editText.getText().length() > 0) {
                String converted = convertText(editText.getText().toString(),
                        mode, InputMode.BINARY);
                editText.setText(converted);
            }
            mode = InputMode.BINARY;

        } else if (id == R.id.find_ascii_option) {
            editText.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
            if (editText.getText().length() > 0) {
                String converted = convertText(editText.getText().toString(),
                        mode, InputMode.ASCII);
                editText.setText(converted);
            }
            mode = InputMode.ASCII;

        } else if (id == R.id.find_dec_option) {
            // The decimal choice changes the input type instead of replacing the key listener.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            if (editText.getText().length() > 0) {
                String converted = convertText(editText.getText().toString(),
                        mode, InputMode.DECIMAL);
                editText.setText(converted);
            }
            mode = InputMode.DECIMAL;
        }
    }


    public void setCallback(SearchListener callback) {
        this.callback = callback;
    }


    /**
     * Decodes the text to bytes in the source form, then encodes those bytes in the target form;
     * for example, ASCII "A" to DECIMAL gives the byte 0x41 and then "65".
     */
    private String convertText(String input, InputMode from, InputMode to) {
        String res = null;

        byte input_bytes[] = null;

        try {
            switch (from) {
                case ASCII:
                    // ISO-8859-1 maps each byte to one char, both here and in new String below.
                    input_bytes = input.getBytes(StandardCharsets.ISO_8859_1);
                    break;
                case BINARY:
                    input_bytes = HexCodec.toBytes(input);
                    break;
                case DECIMAL:
                    // "-1" gives the single byte {0xFF}.
                    BigInteger bi = new BigInteger(input, 10);
                    input_bytes = bi.toByteArray();
                    break;
            }
        } catch (NumberFormatException e) {
            // Text that does not parse in its mode is kept as it stands.
            return input;
        }

        switch (to) {
            case ASCII:
                res = new String(input_bytes, StandardCharsets.ISO_8859_1);
                break;
            case BINARY:
                res = HexCodec.toHex(input_bytes);
                break;
            case DECIMAL:
                // Bytes are read as an unsigned magnitude, so {0xFF} from "-1" comes back as
                // "255", not "-1".
                BigInteger b = new BigInteger(1, input_bytes);
                res = b.toString(10);
                break;
        }

        return res;
    }
}
