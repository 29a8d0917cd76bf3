/*
 * Abstract FlowCollector base adding no members; subclasses must supply emit.
 */
package com.valtavo.ultra.link.datastore;

import kotlinx.coroutines.flow.FlowCollector;

public abstract class AbstractCollector implements FlowCollector {
}
