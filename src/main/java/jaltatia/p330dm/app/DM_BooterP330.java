/*
 * Starts the device manager for this product line. A static block sets up logging under the
 * "p330dm" project name at debug level and loads "oem.map" strings before any instance exists. The
 * overrides give the inherited launcher its config panel, version string and help location.
 */
package jaltatia.p330dm.app;

import jaltatia.dm.app.DM_Booter;
import jaltatia.javalog.LogManager;

import lucent.util.StringLoader;

import unnamed.ConfigPanel;
import unnamed.ProjectVersionUtil;
import unnamed.WindowFactory;

public class DM_BooterP330 extends DM_Booter {

   static {
      LogManager.initAccordingProjectName("p330dm", LogManager.DEBUG);

      try {
         StringLoader.getInstance().load("oem.map");
      }catch(Exception e) { }

   }


   public WindowFactory createWindowFactory() {
	   return new ConfigPanel();
   }

   public String getVersion() {
	   return ProjectVersionUtil.getVersion("p330dm",true);
   }

   public String getHelpLocation(){
	   return "help/p330/p330.hs";
   }

   /**
    * Builds one booter and hands the command-line arguments to the inherited stand-alone launch.
    */
   public static void main(String[] args) {
      (new DM_BooterP330()).launchStandAlone(args);
   }
}
