// Stand-in for the host application: a request with its logged-in person and its output.
package uk.ac.warwick.dcs.boss.frontend;

import java.io.Writer;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;

public class PageContext {
  public interface Person {
    String getChosenName();
  }

  public interface Session {
    Person getPersonBinding();
  }

  private final Person person;
  private final Writer out;

  public PageContext(Person person_, Writer out_) {
    person = person_;
    out = out_;
  }

  public Session getSession() {
    return () -> person;
  }

  public void renderTemplate(Template template_, VelocityContext context_) {
    template_.merge(context_, out);
  }
}
