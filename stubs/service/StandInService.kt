// A small local stand-in of the DevOps service, for the client library's tests and example.
// It is NOT the real service: it only stores, looks up and deletes data loaded from a seed JSON file.
package stubs.service

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.file.Path

object StandInService {
    private const val NOT_FOUND = "ResourceNotFoundException"
    private val CHILDREN = setOf("projects", "sourceRepositories", "devEnvironments")
    private val mapper = ObjectMapper()

    private class ApiError(val status: Int, val type: String, message: String) : Exception(message)

    /** Loads [seed], then creates, starts and returns a server on 127.0.0.1:[port] (0 picks a free port). */
    fun start(port: Int, seed: Path): HttpServer {
        val data = mapper.readTree(seed.toFile()) as ObjectNode
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/") { exchange -> synchronized(data) { handle(exchange, data) } }
        server.start()
        return server
    }

    private fun handle(exchange: HttpExchange, data: ObjectNode) {
        try {
            val (status, body) = try {
                200 to route(exchange, data)
            } catch (e: ApiError) {
                exchange.responseHeaders.add("X-Amzn-ErrorType", e.type)
                e.status to mapper.createObjectNode().put("message", e.message)
            }
            val bytes = mapper.writeValueAsBytes(body)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }

    private fun route(exchange: HttpExchange, data: ObjectNode): ObjectNode {
        val token = exchange.requestHeaders.getFirst("Authorization")
            ?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val user = data.path("tokens").path(token ?: "").textValue()
            ?: throw ApiError(403, "AccessDeniedException", "Missing or unknown bearer token")

        // A "+" in a path is a literal plus, so protect it from URLDecoder.
        val s = exchange.requestURI.rawPath.split("/").drop(1)
            .map { URLDecoder.decode(it.replace("+", "%2B"), Charsets.UTF_8) }
        // The route's shape: the method and the path with its name segments replaced by {}.
        val shape = exchange.requestMethod + " /" +
            s.mapIndexed { i, seg -> if (i == 2 || i == 4 || i == 6) "{}" else seg }.joinToString("/")

        fun space() = child(data, "spaces", "Space", s[2])
        fun project() = child(space(), "projects", "Project", s[4])
        fun repo() = child(project(), "sourceRepositories", "Source repository", s[6])
        val spaceName = "spaceName" to s.getOrElse(2) { "" }
        val projectName = "projectName" to s.getOrElse(4) { "" }

        return when (shape) {
            "GET /session" -> mapper.createObjectNode().put("identity", user)
            "GET /v1/spaces/{}" -> view(space(), "name" to s[2])
            "DELETE /v1/spaces/{}" ->
                view(space(), "name" to s[2], keep = listOf("displayName"))
                    .also { remove(data, "spaces", s[2]) }
            "GET /v1/spaces/{}/projects/{}" -> view(project(), spaceName, "name" to s[4])
            "DELETE /v1/spaces/{}/projects/{}" ->
                view(project(), spaceName, "name" to s[4], keep = listOf("displayName"))
                    .also { remove(space(), "projects", s[4]) }
            "GET /v1/spaces/{}/projects/{}/sourceRepositories/{}" ->
                view(repo(), spaceName, projectName, "name" to s[6])
            "DELETE /v1/spaces/{}/projects/{}/sourceRepositories/{}" ->
                view(repo(), spaceName, projectName, "name" to s[6], keep = emptyList())
                    .also { remove(project(), "sourceRepositories", s[6]) }
            "GET /v1/spaces/{}/projects/{}/sourceRepositories/{}/cloneUrls" -> {
                repo()
                val base = data.path("cloneUrlBase").asText()
                mapper.createObjectNode().put("https", "$base/v1/${s[2]}/${s[4]}/${s[6]}")
            }
            "GET /v1/spaces/{}/projects/{}/devEnvironments/{}" ->
                view(child(project(), "devEnvironments", "Dev environment", s[6]), spaceName, projectName, "id" to s[6])
            else -> throw ApiError(404, NOT_FOUND, "No route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
        }
    }

    private fun child(parent: ObjectNode, field: String, kind: String, name: String): ObjectNode =
        parent.path(field).get(name) as? ObjectNode ?: throw ApiError(404, NOT_FOUND, "$kind $name not found")

    private fun remove(parent: ObjectNode, field: String, name: String) {
        (parent.get(field) as ObjectNode).remove(name)
    }

    /** The item's names, then its stored fields (only those in [keep] if given), never its nested children. */
    private fun view(item: ObjectNode, vararg names: Pair<String, String>, keep: List<String>? = null): ObjectNode {
        val out = mapper.createObjectNode()
        names.forEach { (key, value) -> out.put(key, value) }
        item.properties()
            .filter { (key, _) -> key !in CHILDREN && (keep == null || key in keep) }
            .forEach { (key, value) -> out.set<JsonNode>(key, value) }
        return out
    }
}

/** Args: `<port> <seed.json>`. Starts the stand-in and prints the port it listens on; keeps running. */
fun main(args: Array<String>) {
    val server = StandInService.start(args[0].toInt(), Path.of(args[1]))
    println("listening on port ${server.address.port}")
}
