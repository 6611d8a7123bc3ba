/*
 * Serves one plug-in staff page outside the host. serve takes the first provider ServiceLoader
 * finds whose getName matches, and gives it a GET whose person has the given user as chosen name
 * and whose output is the given Writer. main registers the DAOFactory first, and prints the
 * buffered output only if serving returns.
 */
package org.example.boss.plugins.hello;

import java.io.StringWriter;
import java.io.Writer;
import java.util.ServiceLoader;

import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi.StaffPluginPageProvider;
import uk.ac.warwick.dcs.boss.model.FactoryRegistrar;
import uk.ac.warwick.dcs.boss.model.dao.DAOFactory;

/** Does the host's part: serves the staff page named by args_[0] a GET for the user args_[1]. */
public class HelloExample {
  public static void main(String[] args_) throws Exception {
    FactoryRegistrar.register(DAOFactory.class, new DAOFactory());
    StringWriter out = new StringWriter();
    serve(args_[0], args_[1], out);
    System.out.print(out);
  }

  static void serve(String page_, String user_, Writer out_) throws Exception {
    for (StaffPluginPageProvider page : ServiceLoader.load(StaffPluginPageProvider.class)) {
      if (page.getName().equals(page_)) {
        page.doGet(new PageContext(() -> user_, out_));
        return;
      }
    }
    // Reached only when no provider's name matches.
    throw new IllegalArgumentException("no page " + page_);
  }
}
