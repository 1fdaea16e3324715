package tuba.tools.fragments;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the picked file to the target fragment that the message names.
 */
class ResultHandler extends Handler {

    ResultHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        ((FileChooserTarget) message.obj).onFileChosen(message.arg1, message.getData().getString("file_name"));
    }
}
