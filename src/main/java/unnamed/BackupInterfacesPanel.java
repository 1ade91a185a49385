/*
 * Shows the WAN model's backup interfaces as an editable table with Refresh, Apply, Undo, Delete
 * and Wizard buttons. initialize builds the widgets and looks up the WANModel from the
 * environment. It then hands four of the buttons to a TableOperationsCoordinator whose overrides
 * route edits and applies back into this class. Reloading learns backup interfaces from the device
 * in a background task, then replaces the table rows from the model. Deleting applies each removed
 * row to the model and relearns the IP tables of the affected modules, and the Wizard button's
 * state is recomputed after selection changes and reloads.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.wan.WANModel;
import jaltatia.table.edit.EditableRowStateColumn;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lucent.util.ViewUtils;

public class BackupInterfacesPanel implements ConfigPanel2
{
  public DM_AppEnv env = null;
  public WANModel model = null;
  
  public DataTable table = null;
  public EditableTableModel tableModel = null;
  public WizardNavigator rowEditor = null;
  public WizardListener editorListener = null;
  
  public JPanel panel = new JPanel();
  public JScrollPane scrollPane = new JScrollPane();
  public JPanel buttonPanel = null;
  public JButton refreshButton = new JButton("Refresh");
  public JButton applyButton = new JButton("Apply");
  public JButton undoButton = new JButton("Undo");
  public JButton deleteButton = new JButton("Delete");
  public JButton wizardButton = new JButton("Wizard");
  
  public void initialize(DM_AppEnv env)
  {
    this.env = env;
    
    // Runs before the table exists: it places the shared scrollPane in the panel now, and the
    // table is added to that same scroll pane's viewport below.
    layoutButtons();
    
    model = (WANModel)env.getModels().get(
          WANModel.class);
    
    // createTableModel must come before createTable, since the table is built from tableModel; the
    // table must exist before the scroll pane and selection listener are attached to it.
    createTableModel();
    createTable();
    
    scrollPane.getViewport().add(table);
    scrollPane.setOpaque(false);
    scrollPane.getViewport().setOpaque(false);
    
    table.attachScrollPane(true, scrollPane);
    
    table.getSelectionModel().addListSelectionListener(
        new ListSelectionListener(){

          public void valueChanged(ListSelectionEvent e)
          {
            updateWizardButton();
          }
    });
    
    TableOperationsCoordinator toc= new TableOperationsCoordinator(tableModel, table){

      // The rows argument is not used; every edit request reloads from the device and then from
      // the model.
      public void editRows(Vector rows)
      {
        refreshTable();
        refreshModel();
      }

      // Neither argument is read: deleteSelected takes the removed rows straight from tableModel
      // and works in a background task, which refreshes again when it finishes.
      public void applyChangesAsync(Vector removedRows,
          ExtendedObjectFilter filter)
      {
        deleteSelected();
        refreshModel();
        updateWizardButton();
      }
    };
    
    // The Wizard button is not given to the coordinator; its listener is added in layoutButtons.
    toc.setApplyButton(applyButton);
    toc.setRefreshButton(refreshButton);
    toc.setUndoButton(undoButton);
    toc.setDeleteButton(deleteButton);
  }
  
  public void refreshTable(){
    ViewUtils.runInBackground(new Runnable(){
      public void run()
      {
        // Learning runs first so that refreshModel and the button check see the device's current
        // backup interfaces.
        getWanModel().learnBackupInterfaces();
        refreshModel();
        updateWizardButton();
      }
    }, table);
  }
  
  public void updateWizardButton(){
    // With no selection the button is enabled only when some WAN can take a backup; with a
    // selection, only for exactly one row, so two selected rows disable it whatever the
    // candidates.
    int count = table.getSelectedObjects().size();
    
    if(count == 0 && hasBackupCandidates()){
      wizardButton.setEnabled(true);
    } else {
      wizardButton.setEnabled(count == 1);
    }
  }
  
  /**
   * Returns true as soon as one plugin WAN has at least one editable and at least one removable
   * interface; an empty plugin array gives false.
   */
  public boolean hasBackupCandidates(){
    PluginWan[] wans = getWanModel().getPluginWans();
    
    for(int i = 0; i < wans.length; ++i){
      if(wans[i].getStats().getEditableInterfaces().size() > 0 && 
         wans[i].getStats().getRemovableInterfaces().size() > 0){
        return true;
      }
    }
    
    return false;
  }
  
  public void refreshModel(){
    // Replaces all rows with the model's current list, so it shows whatever was last learned and
    // does not contact the device itself.
    tableModel.setRows(getWanModel().getAllBackupInterfaces());
  } 
  
  public WANModel getWanModel(){
    return model;
  }
  
  public void createTableModel(){
    tableModel = new EditableTableModel();
    addColumns();
  }
  
  public void addColumns(){
    tableModel.addColumn(new EditableRowStateColumn("", tableModel));
    
    tableModel.addColumn(new ConfigField("Module", true){
      public Object getValue(Object value)
      {
        MirrorEndpoint endpoint = (MirrorEndpoint)value;
        return new Integer(endpoint.getIndex());
      }
    });
    
    tableModel.addColumn(new ConfigField("Primary", true){
      public Object getValue(Object value)
      {
        MirrorEndpoint endpoint = (MirrorEndpoint)value;
        return endpoint.getName();
      }
    });
    
    tableModel.addColumn(new ConfigField("Backup", true){
      public Object getValue(Object value)
      {
        MirrorEndpoint endpoint = (MirrorEndpoint)value;
        return endpoint.getDescription();
      }
    });
    
    tableModel.addColumn(new ConfigField("Enable Delay(s)", true){
      public Object getValue(Object value)
      {
        MirrorEndpoint endpoint = (MirrorEndpoint)value;
        return new Integer(endpoint.getVlanStart());
      }
    });
    
    tableModel.addColumn(new ConfigField("Disable Delay(s)", true){
      public Object getValue(Object value)
      {
        MirrorEndpoint endpoint = (MirrorEndpoint)value;
        // A disable delay of -1 is displayed as "Never"; any other value is shown as the number.
        if(endpoint.getVlanEnd() == -1){
          return "Never";
        } else {
          return new Integer(endpoint.getVlanEnd());
        }
      }
    });
    
  }
  
  public void deleteSelected(){
    // rows marked as removed
    final Vector vector = tableModel.getRows(4);
    
    // The removed rows are read on the calling thread and captured as final for this runnable;
    // editing stays suspended while they are applied.
    ViewUtils.runInBackground(new Runnable(){
      
      public void run()
        {
          Vector failed = new Vector();
          table.suspendEditing();
          
          try
          {
            for(int i=0; i<vector.size(); i++)
            {
              getWanModel().applyChange((MirrorEndpoint)vector.get(i));
              // Module indices are collected without duplicates so each module's IP table is
              // relearned once; endpoints on modules 3, 3 and 5 give learnAll calls on 3 and 5
              // only.
              Integer index = new Integer(((MirrorEndpoint)vector.get(i)).getIndex());
              if(!failed.contains(index)){
                failed.add(index);
              }
            }
            
            for(int i=0; i<failed.size(); ++i){
              getWanModel().findPluginWan(((Integer)failed.elementAt(i)).intValue()).getIpTable().learnAll();
            }
          } 
          catch(Exception e)
          {
            // The first exception ends both loops, so later rows are not applied and no IP table
            // is relearned; the refreshes below still run after the message.
            e.printStackTrace();
            ViewUtils.showMessage(table,
                "Failed to delete at-least one Backup Interface.",
                "Message", 
                JOptionPane.INFORMATION_MESSAGE);
            refreshTable();
          }

          refreshTable();
          refreshModel();
          table.resumeEditing();
        }
    }, table);
  }
  
  public void layoutButtons(){
    wizardButton.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        launchWizard(e);
      }
    });
    
    panel.setOpaque(false);
    deleteButton.setOpaque(false);
    refreshButton.setOpaque(false);
    undoButton.setOpaque(false);
    applyButton.setOpaque(false);
    wizardButton.setOpaque(false);
    
    refreshButton.setToolTipText("Refresh The Table");
    applyButton.setToolTipText("Update Device");
    undoButton.setToolTipText("Undo");
    deleteButton.setToolTipText("Delete Selected Row(s)");
    wizardButton.setToolTipText("Launch The Wizard");
    
    buttonPanel = ViewUtils.createButtonPanel(
        new JButton[] {
          refreshButton,
          applyButton,
          undoButton,
          deleteButton,
          wizardButton});
    
    panel.setLayout(new BorderLayout());
    panel.add(scrollPane, BorderLayout.CENTER);
    panel.add(buttonPanel, BorderLayout.SOUTH);
  }
  
  /**
   * The Wizard button is also enabled with nothing selected, so this can run with
   * getSelectedObject's result for an empty selection; the plugin is then made the environment's
   * selection.
   */
  public void launchWizard(ActionEvent e){
    WanMirrorPlugin plugin = new WanMirrorPlugin();
    plugin.initialize(env,
         (MirrorEndpoint)table.getSelectedObject());
    env.setSelection(plugin, true);
  }
  
  public String getTitle()
  {
    return "WAN Backup Interfaces Manager";
  }
  
  public JPanel getPanel(){
    return panel;
  }
  
  public void setHandler(WizardListener listener){
    this.editorListener = listener;
  }
  
  public boolean confirmClose()
  {
    return true;
  }

  public void startReload(){
    // refreshTable passes its learning to ViewUtils.runInBackground; this call also loads the
    // table from whatever the model holds now.
    refreshTable();
    refreshModel();
  }
  
  public boolean isApplicable()
  {
    return true;
  }
  
  public void createTable(){
    table= new DataTable(tableModel, true);
  }
}
