/*
 * Lists the WAN channel groups in an editable table, with the same five buttons and coordinator
 * wiring as the backup interfaces panel. Reloading learns channels from the device in a background
 * task and refreshes rows from the model. Deletion tries to remove each row marked removed, counts
 * the failures and reports them in a single message. Unframed channel groups can be neither
 * deleted nor opened in the wizard. With nothing selected, the wizard is offered only when some
 * plugin WAN has a channel group learner and some PortWAN that is not a PortWAN_Ether has active
 * channels.
 */
package unnamed;

import jaltatia.dm.app.DM_AppEnv;
import jaltatia.p330dm.element.wan.PluginWan;
import jaltatia.p330dm.element.wan.PortWAN;
import jaltatia.p330dm.element.wan.PortWAN_Ether;
import jaltatia.p330dm.element.wan.kernel.ChannelGroup;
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

public class ChannelGroupPanel implements ConfigPanel2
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
    
  /**
   * Accepts PortWAN instances but rejects the PortWAN_Ether subtype; hasActiveWanPorts uses it to
   * pick the ports to check.
   */
  public NodeFilter portFilter = new NodeFilter(){
    public boolean accepts(Object value)
    {
      return value instanceof PortWAN && 
        !(value instanceof PortWAN_Ether);
    }
  };
  
  public void initialize(DM_AppEnv env)
  {
    this.env = env;
    
    layoutButtons();
    
    model = (WANModel)env.getModels().get(
          WANModel.class);
    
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

      // Reloads from the device and the model without looking at the edited rows.
      public void editRows(Vector rows)
      {
        refreshTable();
        refreshModel();
      }

      // deleteSelected reads the removed rows from tableModel itself and runs in a background
      // task.
      public void applyChangesAsync(Vector removedRows,
          ExtendedObjectFilter filter)
      {
        deleteSelected();
        refreshModel();
        updateWizardButton();
      }
      
      // Vetoes the whole deletion if any chosen channel group is unframed; only when none is does
      // the coordinator's default check decide.
      public boolean canDelete(Vector channels){
        for(int i = 0; i < channels.size(); ++i){
          if(((ChannelGroup)channels.elementAt(i)).isUnframed()){
            return false;
          }
        }
        
        return super.canDelete(channels);
      }
    };
    
    toc.setApplyButton(applyButton);
    toc.setRefreshButton(refreshButton);
    toc.setUndoButton(undoButton);
    toc.setDeleteButton(deleteButton);
  }
  
  public void refreshTable(){
    ViewUtils.runInBackground(new Runnable(){
      public void run()
      {
        // This task does not refresh the rows itself; every caller follows it with refreshModel.
        getWanModel().learnChannels();
        updateWizardButton();
      }
    }, table);
  }
  
  public void updateWizardButton(){
    Vector selected = table.getSelectedObjects();
    
    // Worked cases: no selection needs a learner and an active port; one selected framed group
    // enables it; one unframed group, or two or more rows, disable it.
    if(selected.size() == 0){
      wizardButton.setEnabled(!isWanUnused() && hasActiveWanPorts());
    } else {
      wizardButton.setEnabled(
          selected.size() == 1 && 
          !((ChannelGroup)selected.firstElement()).isUnframed());
    }
  }
  
  public boolean hasActiveWanPorts(){
    // Searches the device context for ports passing portFilter and stops at the first one with
    // active channels; no matching ports gives false.
    Vector ports = PortQuery.findPorts(env.getDeviceContext(),
          getPortFilter());
    
    for(int i = 0; i < ports.size(); ++i){
      PortWAN port = (PortWAN)ports.get(i);
      
      if(port.hasActiveChannels()){
        return true;
      }
    }
    
    return false;
  }
  
  public boolean isWanUnused(){
    // A plugin WAN counts as in use when its IP table has a channel group learner; with no plugin
    // WANs, or none with a learner, this returns true.
    PluginWan[] wans = getWanModel().getPluginWans();
    
    for(int i = 0; i < wans.length; ++i){
      if(wans[i].getIpTable().getChannelGroupLearner() != null){
        return false;
      }
    }
    
    return true;
  }
  
  public void refreshModel(){
    tableModel.setRows(getWanModel().getAllChannels());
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
        ChannelGroup channel = (ChannelGroup)value;
        return new Integer(channel.getModuleNumber());
      }
    });
    
    tableModel.addColumn(new ConfigField("Channel-Group", true){
      public Object getValue(Object value)
      {
        ChannelGroup channel = (ChannelGroup)value;
        return channel.getName();
      }
    });
    
    tableModel.addColumn(new ConfigField("Bandwidth", true){
      public Object getValue(Object value)
      {
        ChannelGroup channel = (ChannelGroup)value;
        return channel.getBandwidthLabel();
      }
    });
    
    tableModel.addColumn(new ConfigField("Encapsulation", true){
      public Object getValue(Object value)
      {
        ChannelGroup channel = (ChannelGroup)value;
        return channel.getEncodingName();
      }
    });
    
    tableModel.addColumn(new ConfigField("Status", true){
      public Object getValue(Object value)
      {
        ChannelGroup channel = (ChannelGroup)value;
        return channel.getStatusText();
      }
    });
    
  }
  
  public void deleteSelected(){
    // rows marked as removed
    final Vector vector = tableModel.getRows(4);
    
    // Each removal is tried separately, so one failure does not stop the rest; only the number of
    // failures is kept.
    ViewUtils.runInBackground(new Runnable(){
      
      public void run()
        {
          table.suspendEditing();
          
          String beginDialogText = "Failed to delete ";
          String endDialogText = "one Channel Group.\n Please make sure that no higer layer interfaces are configured above ";
          String finalDialogText = "";
          
          int error = 0;
          
          for(int i=0; i<vector.size(); i++)
          {
            try
            {
              getWanModel().removeChannelGroup((ChannelGroup)vector.get(i));
            }
            catch(Exception e)
            {
              ++error;
            }
          }
          
          // The text depends on the count: one failure reads "Failed to delete one Channel Group.
          // ... above this Channel Group.", while three read "Failed to delete at-least one
          // Channel Group. ... above those Channel Groups."
          if(error > 0){
            if(error == 1){
              finalDialogText = beginDialogText + endDialogText + "this Channel Group.";
            } else {
              finalDialogText = beginDialogText + "at-least " + endDialogText + "those Channel Groups.";
            }
            
            ViewUtils.showMessage(table,
                finalDialogText,
                "Message", 
                JOptionPane.INFORMATION_MESSAGE);
            
            // The device is relearned only when a removal failed; refreshModel below always runs
            // before editing resumes.
            refreshTable();
          }
          
          refreshModel();
          table.resumeEditing();
        }
    }, table);
  }
  
  public void createTable(){
    table = new DataTable(tableModel, true);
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
   * As with the backup wizard, this can also run with nothing selected, passing
   * getSelectedObject's result for an empty selection to editChannelGroup.
   */
  public void launchWizard(ActionEvent e){
    WanConfigurator wc = new WanConfigurator();
    wc.editChannelGroup(env, (ChannelGroup)table.getSelectedObject());
    env.setSelection(wc, true);
  }
  
  public String getTitle()
  {
    return "WAN Channel Group Manager";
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
    // refreshTable only learns channels in the background, so this refreshModel is what reloads
    // the rows.
    refreshTable();
    refreshModel();
  }
  
  public boolean isApplicable()
  {
    return true;
  }
  
  public NodeFilter getPortFilter(){
    return portFilter;
  }
}
