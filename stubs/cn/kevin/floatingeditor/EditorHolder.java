// Stand-in for floatingeditor's EditorHolder (cn.kevin.floatingeditor, never published): the layout the
// floating editor shows and the ids of its cancel view (0 for none), submit view and text field.
package cn.kevin.floatingeditor;

public class EditorHolder {
    final int layoutResId;
    final int cancelViewId;
    final int submitViewId;
    final int editTextId;

    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
