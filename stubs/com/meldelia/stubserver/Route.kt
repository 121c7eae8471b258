// Stand-in for the company's server: one entry of its route table, a method and a path pattern such as
// "api/companyCode/{code}" (relative to the server's root; "{name}" takes one path segment).
package com.meldelia.stubserver

class Route(
    val method: String,
    val pattern: String,
    /** When true the request must carry the app's Basic Authorization header. */
    val auth: Boolean = true,
    val handler: (Request) -> Reply
) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex(
        pattern.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
    )

    /** The path parameters when this route answers the request, else null. */
    fun match(method: String, path: String): Map<String, String>? {
        if (!method.equals(this.method, ignoreCase = true)) return null
        val result = regex.matchEntire(path) ?: return null
        return names.zip(result.groupValues.drop(1)).toMap()
    }
}
