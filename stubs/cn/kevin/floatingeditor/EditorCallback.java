// Stand-in for floatingeditor's EditorCallback (cn.kevin.floatingeditor, never published): what the
// floating editor tells its opener.
package cn.kevin.floatingeditor;

import android.view.ViewGroup;

public interface EditorCallback {
    void onCancel();

    void onSubmit(String content);

    /** The editor's layout is shown; rootView holds it. */
    void onAttached(ViewGroup rootView);
}
