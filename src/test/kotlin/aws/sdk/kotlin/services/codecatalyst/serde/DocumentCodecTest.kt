/*
 * Exercises the generated JSON document serializers and deserializers directly, with no HTTP.
 * Serializer tests write a model into a fresh JsonSerializer and compare the output to expected
 * JSON as Jackson trees. Deserializer tests feed JSON text to a JsonDeserializer. They check that
 * unknown keys are skipped however deeply they nest, that a JSON null is read as if the key were
 * absent, and which absent members stay null.
 */
package aws.sdk.kotlin.services.codecatalyst.serde

import aws.sdk.kotlin.services.codecatalyst.model.ComparisonOperator
import aws.sdk.kotlin.services.codecatalyst.model.CreateSourceRepositoryRequest
import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionConfiguration
import aws.sdk.kotlin.services.codecatalyst.model.DevEnvironmentSessionType
import aws.sdk.kotlin.services.codecatalyst.model.ExecuteCommandSessionConfiguration
import aws.sdk.kotlin.services.codecatalyst.model.FilterKey
import aws.sdk.kotlin.services.codecatalyst.model.ProjectListFilter
import aws.sdk.kotlin.services.codecatalyst.model.RepositoryInput
import aws.sdk.kotlin.services.codecatalyst.model.WorkflowRunSortCriteria
import aws.sdk.kotlin.services.codecatalyst.transform.deserializeIdeConfigurationDocument
import aws.sdk.kotlin.services.codecatalyst.transform.serializeCreateSourceRepositoryOperationBody
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import com.fasterxml.jackson.databind.ObjectMapper
import java.time.Instant
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DocumentCodecTest {
    private val mapper = ObjectMapper()

    /**
     * Both sides are parsed into Jackson trees, so key order and whitespace don't matter:
     * {"a":1,"b":2} equals {"b":2,"a":1}.
     */
    private fun assertJson(expected: String, actual: ByteArray) = assertEquals(mapper.readTree(expected), mapper.readTree(actual))

    /**
     * Each call uses a new JsonSerializer, applies the given serialize function to it and returns
     * the bytes it wrote.
     */
    private fun <T> written(input: T, serialize: (Serializer, T) -> Unit): ByteArray =
        JsonSerializer().also { serialize(it, input) }.toByteArray()

    private fun reader(json: String) = JsonDeserializer(json.encodeToByteArray())

    @Test
    fun serializersWriteTheJsonTheirDescriptorsName() {
        val session = DevEnvironmentSessionConfiguration {
            sessionType = DevEnvironmentSessionType.Ssm
            executeCommandSessionConfiguration = ExecuteCommandSessionConfiguration {
                command = "bash"
                arguments = listOf("-c", "ls")
            }
        }
        // Enum members are written as their wire values (Ssm as "SSM"), and the nested
        // configuration is written as a nested object.
        assertJson(
            """{"sessionType":"SSM","executeCommandSessionConfiguration":{"command":"bash","arguments":["-c","ls"]}}""",
            written(session, ::serializeDevEnvironmentSessionConfigurationDocument),
        )
        val noArguments = DevEnvironmentSessionConfiguration {
            sessionType = DevEnvironmentSessionType.Ssh
            executeCommandSessionConfiguration = ExecuteCommandSessionConfiguration { command = "ls" }
        }
        // With arguments null, no "arguments" key is written at all, neither null nor [].
        assertJson(
            """{"sessionType":"SSH","executeCommandSessionConfiguration":{"command":"ls"}}""",
            written(noArguments, ::serializeDevEnvironmentSessionConfigurationDocument),
        )

        val filter = ProjectListFilter {
            key = FilterKey.HasAccessTo
            values = listOf("true")
            comparisonOperator = ComparisonOperator.BeginsWith
        }
        // Each enum is written in its own wire form: HasAccessTo as "hasAccessTo", BeginsWith as
        // "BEGINS_WITH".
        assertJson("""{"key":"hasAccessTo","values":["true"],"comparisonOperator":"BEGINS_WITH"}""", written(filter, ::serializeProjectListFilterDocument))
        val emptyFilter = ProjectListFilter {
            key = FilterKey.Name
            values = emptyList()
        }
        // An empty list is still written as [], unlike a null one, while the unset
        // comparisonOperator is left out.
        assertJson("""{"key":"name","values":[]}""", written(emptyFilter, ::serializeProjectListFilterDocument))

        assertJson("""{"repositoryName":"my-repo"}""", written(RepositoryInput { repositoryName = "my-repo" }, ::serializeRepositoryInputDocument))
        // A struct with every member unset is written as an empty object.
        assertJson("{}", written(WorkflowRunSortCriteria {}, ::serializeWorkflowRunSortCriteriaDocument))
        // The operation body function returns the bytes itself and writes only the members that
        // are set, here just description.
        assertJson(
            """{"description":"docs"}""",
            serializeCreateSourceRepositoryOperationBody(ExecutionContext(), CreateSourceRepositoryRequest { description = "docs" }),
        )
    }

    @Test
    fun documentDeserializersSkipUnknownKeysAndTreatNullAsAbsent() {
        // The "extra" value, an object holding an array and a null, is skipped whole.
        // "projectName":null is read as absent.
        val summary = deserializeDevEnvironmentSessionSummaryDocument(
            reader("""{"extra":{"a":[1,{"b":null}]},"id":"s-1","devEnvironmentId":"d-1","projectName":null,"spaceName":"sp","startedTime":"2024-05-06T07:08:09.5Z"}"""),
        )
        assertEquals("s-1", summary.id)
        assertEquals("d-1", summary.devEnvironmentId)
        assertNull(summary.projectName)
        assertEquals("sp", summary.spaceName)
        // Fractional seconds are kept: .5 becomes 500 milliseconds.
        assertEquals(Instant.parse("2024-05-06T07:08:09.500Z"), summary.startedTime)

        // The JSON key is spelled sizeInGiB, while the model property is sizeInGib.
        assertEquals(32, deserializePersistentStorageDocument(reader("""{"sizeInGiB":32}""")).sizeInGib)
        val project = deserializeProjectInformationDocument(reader("""{"projectId":"p-1","name":"proj"}"""))
        assertEquals("proj" to "p-1", project.name to project.projectId)
        val projectSummary = deserializeProjectSummaryDocument(reader("""{"name":"proj","displayName":"Proj","description":null}"""))
        assertEquals(listOf("proj", "Proj", null), listOf(projectSummary.name, projectSummary.displayName, projectSummary.description))
        assertEquals(".codecatalyst/workflows/a.yaml", deserializeWorkflowDefinitionDocument(reader("""{"path":".codecatalyst/workflows/a.yaml"}""")).path)
        assertEquals("b.yaml", deserializeWorkflowDefinitionSummaryDocument(reader("""{"other":true,"path":"b.yaml"}""")).path)
        // Every key here is unknown, so the test only checks that the call returns without
        // throwing.
        deserializeWorkflowRunStatusReasonDocument(reader("""{"anything":["x"],"more":{}}"""))
        // The keys arrive in a different order from the descriptors and include an unknown one,
        // and both members are still read.
        val ide = deserializeIdeConfigurationDocument(reader("""{"runtime":"img:1","name":"VSCode","unknown":2}"""))
        assertEquals("VSCode" to "img:1", ide.name to ide.runtime)
    }

    @Test
    fun missingMembersStayUnsetOrAreFilledByCorrectErrors() {
        val summary = deserializeDevEnvironmentSessionSummaryDocument(reader("{}"))
        assertNull(summary.id)
        assertNull(summary.startedTime)
        // A JSON null for sizeInGiB leaves the member unset, and it comes out as 0.
        assertEquals(0, deserializePersistentStorageDocument(reader("""{"sizeInGiB":null}""")).sizeInGib)
        // An absent runtime stays null.
        assertNull(deserializeIdeConfigurationDocument(reader("""{"name":"VSCode"}""")).runtime)
    }
}
