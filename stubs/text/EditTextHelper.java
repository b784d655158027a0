// Stand-in for androidx.emoji2's EditText helper.
package text;

import android.widget.EditText;

public final class EditTextHelper {
    public EditTextHelper(EditText editText) {
    }
}
