package com.soltario.mobile

import com.fennevio.androidsdk.goid.interfaces.GoIDManager
import com.google.gson.Gson
import com.soltario.mobile.arch.features.credential.domain.model.ChargeCredential
import com.soltario.mobile.arch.features.credential.domain.model.Job
import com.soltario.mobile.arch.features.credential.domain.model.PadronCredential
import com.soltario.mobile.feature.charges.ChargesDetailsNoPaymentsViewModel
import com.soltario.mobile.feature.charges.ChargesPaymentDetailsViewModel
import com.soltario.mobile.feature.elections.WhereIVoteViewModel
import com.soltario.mobile.feature.jobs.JobDetailViewModel
import com.soltario.mobile.feature.vehicles.ui.detail.fragment.MyVehiclesDetailViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.objectweb.asm.ClassReader
import org.objectweb.asm.ClassVisitor
import org.objectweb.asm.MethodVisitor
import org.objectweb.asm.Opcodes
import org.objectweb.asm.Type
import stubs.server.TestBackend
import java.io.File
import java.util.concurrent.Executors

/**
 * The Koin modules that SoltaRioApplication loads at start: every definition resolves, and every
 * type the app's screens, view models, workers and services ask Koin for is defined.
 */
@RunWith(AppTestRunner::class)
@OptIn(KoinInternalApi::class)
class KoinWiringTest {

    @Before
    fun startBackend() {
        TestBackend.start()
    }

    @After
    fun stopApp() {
        // Koin's context is global, so it is stopped after each test for the next test's
        // application start to begin its own.
        stopKoin()
    }

    // What the screens pass to the definitions that take parameters (their navigation args).
    private val parameters = mapOf(
        ChargesDetailsNoPaymentsViewModel::class to listOf("1"),
        ChargesPaymentDetailsViewModel::class to listOf(
            Gson().fromJson("""{"programa_id":"1","programa":"P","pagos":[]}""", ChargeCredential::class.java), false),
        JobDetailViewModel::class to listOf(Gson().fromJson("""{"Mensaje":"","Cuit":"20301234563","RazonSocial":"E",
            "FechaInicioRelacionLaboral":"01/01/2020","DomicilioLaboral":"C","ModalidadContratacion":"P"}""", Job::class.java)),
        WhereIVoteViewModel::class to listOf(Gson().fromJson("""{"MATRICULA":"30123456","CREDENCIAL_PDF":""}""", PadronCredential::class.java)),
        MyVehiclesDetailViewModel::class to listOf("AB123CD", true),
    )

    // The one known exception: GoIDManager comes from the wallet SDK's GoIDFactory, which is out of
    // the build, so what needs it (the DNI chain) can't be built here.
    private fun needsGoIdManager(e: Throwable) =
        generateSequence(e) { it.cause }.any { it.message.orEmpty().contains(GoIDManager::class.java.name) }

    @Test
    fun everyDefinitionAndEveryInjectedTypeResolves() {
        val koin = GlobalContext.get()
        // distinct, because a definition bound to secondary types sits in the registry under
        // several keys, once per type, and should be resolved only once.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        // Resolved off the main thread: the view models' start-up work, posted to the main looper,
        // doesn't run.
        val unresolved = Executors.newSingleThreadExecutor().submit<List<String>> {
            definitions.mapNotNull { definition ->
                val values = parameters[definition.primaryType].orEmpty().toTypedArray()
                // Each failure is reported by its definition and its deepest cause. Failures whose
                // cause chain mentions GoIDManager are dropped.
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { parametersOf(*values) } }
                    .exceptionOrNull()?.takeUnless(::needsGoIdManager)?.let { "$definition: ${generateSequence(it) { e -> e.cause }.last()}" }
            }
        }.get()
        // Comparing with an empty list makes a failure print every unresolved definition at once,
        // not just the first.
        assertEquals(emptyList<String>(), unresolved)

        // Secondary types count as defined, since a lookup by a type bound to a definition
        // resolves to it.
        val defined = definitions.flatMap { it.secondaryTypes + it.primaryType }.map { it.java.name }.toSet()
        // GoIDManager is taken out because it has no definition here; see needsGoIdManager.
        assertEquals(emptyList<String>(), (injectedTypes() - defined - GoIDManager::class.java.name).sorted())
    }

    /** The types the app's classes ask Koin for: a class constant followed by a Koin lookup. */
    private fun injectedTypes(): Set<String> {
        val found = mutableSetOf<String>()
        // Only the part before '$' is compared, so generated variants such as get$default still
        // count as lookups.
        val lookups = setOf("get", "getOrNull", "inject", "resolveViewModel")
        // Only classes compiled under target/classes in the working directory are scanned, and
        // only those under com/soltario/ or app/.
        File("target/classes").walk()
            .filter { it.extension == "class" && listOf("com/soltario/", "app/").any { p -> it.invariantSeparatorsPath.contains("target/classes/$p") } }
            .forEach { file ->
                ClassReader(file.readBytes()).accept(object : ClassVisitor(Opcodes.ASM9) {
                    // A new visitor for each method, so a class constant never carries over from
                    // one method into another.
                    override fun visitMethod(access: Int, name: String?, desc: String?, sig: String?, exc: Array<out String>?) =
                        object : MethodVisitor(Opcodes.ASM9) {
                            var last: Type? = null
                            // Other instructions don't clear it; only a later class constant
                            // replaces it.
                            override fun visitLdcInsn(value: Any?) {
                                if (value is Type) last = value
                            }
                            override fun visitMethodInsn(op: Int, owner: String, name: String, desc: String, itf: Boolean) {
                                if (!owner.startsWith("org/koin/") || name.substringBefore('$') !in lookups) return
                                // A lookup with no class constant before it adds nothing. Clearing
                                // afterwards keeps one constant from being counted again for a
                                // later lookup.
                                last?.let { found += it.className }
                                last = null
                            }
                        }
                }, 0)
            }
        return found
    }
}
