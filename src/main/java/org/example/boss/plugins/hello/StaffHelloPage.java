package org.example.boss.plugins.hello;

import java.io.IOException;
import java.util.Collection;

import javax.servlet.ServletException;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.example.boss.plugins.hello.dao.IExampleDAO;
import org.example.boss.plugins.hello.dao.beans.Example;

import uk.ac.warwick.dcs.boss.frontend.Page;
import uk.ac.warwick.dcs.boss.frontend.PageContext;
import uk.ac.warwick.dcs.boss.frontend.PageLoadException;
import uk.ac.warwick.dcs.boss.frontend.sites.staffpages.spi.StaffPluginPageProvider;
import uk.ac.warwick.dcs.boss.model.FactoryException;
import uk.ac.warwick.dcs.boss.model.FactoryRegistrar;
import uk.ac.warwick.dcs.boss.model.dao.DAOException;
import uk.ac.warwick.dcs.boss.model.dao.DAOFactory;
import uk.ac.warwick.dcs.boss.model.dao.IDAOSession;

public class StaffHelloPage extends StaffPluginPageProvider {

  public StaffHelloPage() throws PageLoadException {
    super("plugin_staff_hello", Page.AccessLevel.USER);
  }

  public String getName() {
    return "stupid_hello";
  }

  /**
   * Puts the logged-in user's chosen name under "greet" and the example names under "names", then
   * renders; any DAO failure ends as a ServletException before rendering.
   */
  protected void handleGet(PageContext context_, Template template_, VelocityContext velocityContext_) throws ServletException, IOException {
    // set some template variables
    // the name of the person logged in
    velocityContext_.put("greet", context_.getSession().getPersonBinding().getChosenName());

    // set names
    // you want to get the names from the DAO
    // first of all we need to create a new DAO session
    IDAOSession session;
    try {
      // this is how you get the DAOFactory instance
      DAOFactory daoFactory = (DAOFactory) FactoryRegistrar.getFactory(DAOFactory.class);

      // then you make the session
      session = (IDAOSession) daoFactory.getInstance();
    } catch (FactoryException e) {
      // Without a session nothing can be read, so the request fails here, before any transaction
      // is started.
      throw new ServletException("dao init error", e);
    }

    // now you need to transactionise it, this means the database work will only be committed if the
    // current block of code executes without an error, otherwise the transaction is aborted
    try {
      session.beginTransaction();

      // now you want to get your dao from dao session
      // the generics in here may seem confusing, if you're interested in knowing more look at 
      // what getAdditionalDAOInstance does
      IExampleDAO exampleDao = session.getAdditionalDAOInstance(Example.class);

      // now get the collection of names from the dao
      Collection<String> names = exampleDao.getNames();

      // lastly in the try block we stick these names into the velocity template as a context
      // variable
      velocityContext_.put("names", names);

      session.endTransaction();
    } catch (DAOException e) {
      // Abort before rethrowing so the failed transaction is not left open; the template is then
      // never rendered.
      session.abortTransaction();
      throw new ServletException();
    }

    // actually render the template to the website
    // note that this is still using the same velocity context even after we've used it in the
    // try block
    context_.renderTemplate(template_, velocityContext_);
  }

  protected void handlePost(PageContext context_, Template template_, VelocityContext velocityContext_) throws ServletException, IOException {
    // not used, but you can implement it
  }
}
