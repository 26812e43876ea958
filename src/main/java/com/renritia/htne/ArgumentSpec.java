/*
 * Model whose fields map to keys through @Property: class_name and label are required, and
 * parameter is optional and defaults to null.
 */
package com.renritia.htne;

public final class ArgumentSpec extends KeyedModel
{
    @Property(name = "class_name", required = true)
    public String className;

    @Property(name = "parameter", required = false)
    public String parameter = null;

    @Property(name = "label", required = true)
    public String label;

}
