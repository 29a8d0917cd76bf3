// Stand-in for the Facebook SDK's RestrictiveParamFilter (Kotlin: the caller names its arguments).
package app.rules

class RestrictiveRule(val eventName: String, var restrictiveParams: Map<String, String>)
