// Stand-in for the host application: a staff page that a plug-in provides, found by ServiceLoader.
package uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi;

import uk.ac.warwick.dcs.boss.frontend.Page;
import uk.ac.warwick.dcs.boss.frontend.PageLoadException;

public abstract class StaffPluginPageProvider extends Page {
  public StaffPluginPageProvider(String template_, AccessLevel accessLevel_) throws PageLoadException {
    super(template_, accessLevel_);
  }

  public abstract String getName();
}
