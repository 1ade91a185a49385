/*
 * Integer cell editor: it replaces the text field's document with a PlainDocument that tries each
 * insert or removal on a copy of the current text and applies it only when the result still parses
 * as an int, within optional bounds and a length limit. getCellEditorValue then turns the field
 * text into an Integer, or null for empty text.
 */
package unnamed;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/**
 * Table cell editor for integer values.
 */
public class NumericFieldEditor extends TextFieldCellEditor
{
    public JComboBox comboBox;
    public DefaultComboBoxModel comboModel;
    public PlainDocument document;
    public boolean selecting;

    public NumericFieldEditor(final JTextField field, FrameRelayManager manager) {
        super(field, manager);
        document = null;
        comboBox = new EditorComboBox();
        comboModel = new DefaultComboBoxModel();
        selecting = false;

        // Bounds are checked only when minEnabled or maxEnabled is set, both false here;
        // allowInvalid, also false, would let non-numeric edits through.
        document = new PlainDocument() {
            public boolean minEnabled = false;
            public boolean maxEnabled = false;
            public int minValue = Integer.MIN_VALUE;
            public int maxValue = Integer.MAX_VALUE;
            public int maxLength = 20;
            private JTextComponent textComponent;
            public boolean allowInvalid = false;
            // Scratch buffer reused by both edit methods to build the would-be text.
            public StringBuffer buffer = new StringBuffer();

            {
                // Keeps the field so the edit methods can read its whole current text.
                textComponent = (JTextComponent) field;
            }

            public boolean isAllowInvalid() {
                return allowInvalid;
            }

            /**
             * Remove range of text.
             */
            public void remove(int offs, int len)
            throws BadLocationException
            {
                String oldText = textComponent.getText();
                int newLength = 0;

                buffer.delete(0, buffer.length());
                buffer.append(oldText);
                // Builds the text as it would read after the deletion.
                String test = buffer.delete(offs, offs+len).toString();
                // An empty result is accepted, so the field can be cleared.
                if ( test.length() == 0 ) {
                    super.remove(offs, len);
                    return;
                }

                // Rejected deletions leave the text unchanged, e.g. deleting the 5 from -5 leaves
                // a lone minus sign, which does not parse.
                try {
                    newLength = Integer.parseInt(test);
                }
                catch ( Exception e ) {
                    if ( isAllowInvalid())
                        super.remove(offs, len);
                    return;
                }
                super.remove(offs, len);
            }


            /**
             * Insert text at specified position.
             */
            public void insertString(int offs, String str, AttributeSet a)
            throws BadLocationException
            {
                String oldText = textComponent.getText();
                int newLength = 0;

                buffer.delete(0, buffer.length());
                buffer.append(oldText);
                // Checking a copy first means values too large for int, such as 99999999999, fail
                // to parse and are refused.
                String test = buffer.insert(offs, str).toString();
                // A lone minus typed into an empty field is refused since it does not parse, but
                // typing it before existing digits, giving -5, is accepted.
                try {
                    newLength = Integer.parseInt(test);
                }
                catch ( Exception e ) {
                    if ( isAllowInvalid())
                        super.insertString(offs, str, a);
                    return;
                }
                // Test if value is below the minimum.
                if ( minEnabled && newLength < minValue )
                    return;
                // Test if value is above the maximum.
                if ( maxEnabled && newLength > maxValue )
                    return;
                // Test if value contains too many characters.
                if ( test.length() > maxLength )
                    return;
                super.insertString(offs, str, a);
            }
        };
        // The field now shows this document's content, so edits to it pass through the checks
        // above.
        field.setDocument(document);
        initField(field);
        super.setClickCountToStart(0);
    }

    /**
     * Get value entered by user.
     *
     * @return value as an integer or <code>null</code> if field is empty.
     */
    public Object getCellEditorValue() {
        // Test for a valid integer.
        Object value = super.getCellEditorValue();
        // Empty text maps to null and other text is parsed, e.g. 42 gives Integer 42; Integer
        // values pass through and anything else yields null.
        if ( value instanceof String )
            return (((String) value).length() == 0) ? null :
                    new Integer(Integer.parseInt((String) value));
        else if ( value instanceof Integer )
            return value;
        return null;
    }
}
