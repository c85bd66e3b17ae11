/*
 * Bundles a module, name, encoding factory, scope and component into one Channel value; the
 * constructor sets the fields once and nothing changes them.
 */
package app.di2;

import encoding.Channel;
import encoding.Encoding;

import scope.Scope;

public final class ComponentProvider<T> implements Channel<T> {
    public final Module module;
    public final String name;
    public final Encoding factory;
    public final Scope scope;
    public final Component component;

    public ComponentProvider(Module module, String name, Encoding factory, Scope scope, Component component) {
        this.module = module;
        this.name = name;
        this.factory = factory;
        this.scope = scope;
        this.component = component;
    }
}
