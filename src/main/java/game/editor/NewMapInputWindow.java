/*
 * Shows a form for the name, size, fill tile, fill flag and hex colour of a new map. When the
 * Koniec button is pressed, the fields are parsed into a new NewMapParameterObject, the window is
 * disposed and Editor.setUpMap is called. getNMPO returns the last object built, or the default
 * one from the static initializer if the form has never been submitted.
 */
package game.editor;

import game.Editor;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class NewMapInputWindow {

    private static JFrame jf;
    /**
     * Holds the defaults (10 by 10, fill tile 1) until the form is submitted.
     */
    private static NewMapParameterObject nmpo = new NewMapParameterObject();
    private static JTextField tf_width;
    private static JTextField tf_name;
    private static JTextField tf_height;
    private static JTextField tf_FillID;
    private static JTextField tf_Color;
    private static JCheckBox box_fill;

    public static void getInfoToNewMap() {
        jf = new JFrame("New Map");
        // The close box does nothing, so the form can only be left through the Koniec button.
        jf.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JLabel lab_name = new JLabel("NAME:");
        lab_name.setBounds(25, 50, 100, 20);
        jf.add(lab_name);
        tf_name = new JTextField();
        tf_name.setBounds(80, 50, 100, 20);
        tf_name.setText("MyMap");
        jf.add(tf_name);

        JLabel lab_width = new JLabel("WIDTH:");
        lab_width.setBounds(25, 80, 100, 20);
        jf.add(lab_width);
        tf_width = new JTextField();
        tf_width.setBounds(80, 80, 100, 20);
        tf_width.setText("150");
        jf.add(tf_width);

        JLabel lab_height = new JLabel("HEIGHT:");
        lab_height.setBounds(25, 100, 100, 20);
        jf.add(lab_height);
        tf_height = new JTextField();
        tf_height.setBounds(80, 100, 100, 20);
        tf_height.setText("60");
        jf.add(tf_height);

        JLabel lab_FillID = new JLabel("Fill ID:");
        lab_FillID.setBounds(25, 130, 100, 20);
        jf.add(lab_FillID);
        tf_FillID = new JTextField();
        tf_FillID.setBounds(80, 130, 100, 20);
        tf_FillID.setText("1");
        jf.add(tf_FillID);

        JLabel lab_COLOR = new JLabel("Fill ID:");
        lab_COLOR.setBounds(25, 160, 100, 20);
        jf.add(lab_COLOR);
        tf_Color = new JTextField();
        tf_Color.setBounds(80, 160, 100, 20);
        tf_Color.setText("0088FF");
        jf.add(tf_Color);

        JLabel lab_FillQ = new JLabel("Fill Map ?");
        lab_FillQ.setBounds(25, 190, 100, 20);
        jf.add(lab_FillQ);
        box_fill = new JCheckBox("Fill ?");
        box_fill.setBounds(80, 190, 20, 20);
        box_fill.setSelected(true);
        jf.add(box_fill);

        JButton bt_koniec = new JButton("Koniec");
        bt_koniec.setBounds(25, 420, 250, 50);
        bt_koniec.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                System.out.println("Tworze NMPO");
                nmpo = new NewMapParameterObject();
                nmpo.name = tf_name.getText();
                // A field that is not a whole number makes parseInt throw NumberFormatException,
                // so dispose and setUpMap are never reached and the window stays open.
                nmpo.width = Integer.parseInt(tf_width.getText());
                nmpo.height = Integer.parseInt(tf_height.getText());
                nmpo.FillID = Integer.parseInt(tf_FillID.getText());
                nmpo.fill = box_fill.isSelected();

                // The colour is parsed as a hexadecimal long and then cast to int, so "0088FF"
                // gives 0x88FF (35071), and eight digits above 7FFFFFFF keep only their low 32
                // bits, so "FFFFFFFF" gives -1.
                nmpo.color = (int) Long.parseLong(tf_Color.getText(), 16);
                // The typed text is kept as entered, without parsing, alongside the number.
                nmpo.toSaveColor = tf_Color.getText();
                // nmpo is fully set before setUpMap runs, so anything that setUpMap reads through
                // getNMPO sees the new values.
                jf.dispose();
                Editor.setUpMap();
            }
        });
        jf.add(bt_koniec);
        jf.setLayout(null);
        jf.pack();
        jf.setSize(new Dimension(300, 500));
        jf.setResizable(false);
        jf.setAlwaysOnTop(true);
        jf.setLocationRelativeTo(null);
        jf.setVisible(true);

    }

    public static NewMapParameterObject getNMPO() {
        // The same shared object is returned on every call until the form is submitted again.
        return nmpo;
    }

}
