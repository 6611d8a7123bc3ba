// Stand-in for the host application: the factories that the host registers at its start.
package uk.ac.warwick.dcs.boss.model;

import java.util.HashMap;
import java.util.Map;

public class FactoryRegistrar {
  private static final Map<Class<?>, Object> factories = new HashMap<Class<?>, Object>();

  public static void register(Class<?> type_, Object factory_) {
    factories.put(type_, factory_);
  }

  public static Object getFactory(Class<?> type_) throws FactoryException {
    Object factory = factories.get(type_);
    if (factory == null) {
      throw new FactoryException("no factory for " + type_.getName(), null);
    }
    return factory;
  }
}
