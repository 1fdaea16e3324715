/*
 * Handles the find dialog's OK button. It reads the trimmed text and turns it into bytes according
 * to the checked radio button. It then records the backward-search box on the dialog and passes
 * the bytes and direction to the dialog's SearchListener. The listener reads and writes the
 * FindDialog's fields directly, so it relies on onCreateDialog having set editText first.
 */
package tuba.tools.ui;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import tuba.tools.codec.HexCodec;
import tuba.tools.hexfull.R;

class FindConfirmListener implements DialogInterface.OnClickListener {

    final FindDialog dialog;

    FindConfirmListener(FindDialog dialog) {
        this.dialog = dialog;
    }


    /**
     * The dialog parameter is the AlertDialog; the FindDialog fragment is reached through
     * this.dialog.
     */
    public void onClick(DialogInterface dialog, int which) {
        String input = this.dialog.editText.getText().toString().trim();
        if (input.length() == 0) {
            Toast.makeText(this.dialog.getActivity(), R.string.wrong_input,
                    Toast.LENGTH_SHORT).show();
        } else {
            byte actual[] = null;
            // query is stored before parsing, so it is kept even if the text does not parse.
            this.dialog.query = input;

            RadioGroup radioGroup = (RadioGroup) this.dialog.getDialog().findViewById(R.id.find_radio_group);
            int option = radioGroup.getCheckedRadioButtonId();

            try {
                if (option == R.id.find_binary_option) {
                    actual = HexCodec.toBytes(input);
                } else if (option == R.id.find_ascii_option) {
                    // Each char becomes one byte, so "AB" gives {0x41, 0x42}.
                    actual = input.getBytes(StandardCharsets.ISO_8859_1);
                } else if (option == R.id.find_dec_option) {
                    // toByteArray gives the two's-complement form, so "256" gives {0x01, 0x00} and
                    // "128" gives {0x00, 0x80} with a leading sign byte.
                    BigInteger b = new BigInteger(input, 10);
                    actual = b.toByteArray();
                } else {
                    // Reached when no radio button is checked; this exception is not caught here.
                    throw new IllegalStateException("No handle for radiogroup");
                }
            } catch (NumberFormatException e) {
                // Text that does not parse in the chosen base only shows a toast.
                Toast.makeText(this.dialog.getActivity(), R.string.wrong_input,
                        Toast.LENGTH_SHORT).show();
                return;
            }

            CheckBox searchBackward = (CheckBox) this.dialog.getDialog().findViewById(R.id.search_backward_box);
            this.dialog.searchBackward = searchBackward.isChecked();

            // With no callback set, the parsed bytes are dropped, while the query and direction
            // are still kept on the dialog.
            if (this.dialog.callback != null) {
                this.dialog.callback.onSearch(actual, this.dialog.searchBackward);
            }
        }
    }
}
