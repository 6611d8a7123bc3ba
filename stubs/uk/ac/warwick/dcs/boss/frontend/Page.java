// Stand-in for the host application: loads a page's template from the class path and serves it a GET.
package uk.ac.warwick.dcs.boss.frontend;

import java.io.IOException;

import javax.servlet.ServletException;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public abstract class Page {
  public enum AccessLevel { USER }

  private static final VelocityEngine engine = new VelocityEngine();
  static {
    engine.setProperty("resource.loader", "class");
    engine.setProperty("class.resource.loader.class", "org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");
  }

  private final Template template;

  public Page(String template_, AccessLevel accessLevel_) throws PageLoadException {
    try {
      template = engine.getTemplate(template_ + ".vm");
    } catch (Exception e) {
      throw new PageLoadException(e);
    }
  }

  public void doGet(PageContext context_) throws ServletException, IOException {
    handleGet(context_, template, new VelocityContext());
  }

  protected abstract void handleGet(PageContext context_, Template template_, VelocityContext velocityContext_) throws ServletException, IOException;

  protected abstract void handlePost(PageContext context_, Template template_, VelocityContext velocityContext_) throws ServletException, IOException;
}
