package com.cylanix.arch.behaviours

import androidx.fragment.app.Fragment
import com.cylanix.android.core.StickyEventBus
import com.cylanix.arch.ReflectiveFieldCalls
import com.cylanix.arch.base.FindAnnotatedFragmentBehaviours
import javax.inject.Inject

/**
 * The list order set here is the order of every forwarded callback, and the order in which
 * behaviours get the chance to consume menu items.
 */
internal fun createFragmentBehaviours(bus: StickyEventBus, fragment: Fragment): List<FragmentBehaviour> {
    val fns: MutableList<FragmentBehaviour> = mutableListOf()

    // Only fields marked AutoBusRegister are passed on for bus registration.
    val autoBusFields = ReflectiveFieldCalls.fieldsFrom(fragment)
            .filter { ReflectiveFieldCalls.hasAnnotation(it, AutoBusRegister::class.java) }
            .map { ReflectiveFieldCalls.makeAccessible(it) }

    fns += AutoRegisterFragmentFieldsBehaviour(bus, autoBusFields, fragment)
    fns += FindAnnotatedFragmentBehaviours(fragment, bus)

    // Lazy values from @Inject fields are expanded, and only those that turn out to be
    // FragmentBehaviours are kept. A handler holds them, so those whose class carries
    // AutoBusRegister are registered on the bus.
    fns += FragmentBehaviourHandler(bus, ReflectiveFieldCalls.fieldsFrom(fragment)
            .asSequence()
            .filter { ReflectiveFieldCalls.hasAnnotation(it, Inject::class.java) }
            .map { ReflectiveFieldCalls.makeAccessible(it) }
            .map { ReflectiveFieldCalls.getObjectFromField(it, fragment) }
            .map { ReflectiveFieldCalls.expandLazyObj(it) }
            .plus(AutoRegisterFragmentObjectBehaviour(bus, fragment))
            .filterIsInstance<FragmentBehaviour>()
            .toList())

    // The handler scans every field except @Inject fields, which are already added above.
    fns += FragmentBehaviourHandler(bus, ReflectiveFieldCalls.fieldsFrom(fragment)
            .filterNot { ReflectiveFieldCalls.hasAnnotation(it, Inject::class.java) }
            .map { ReflectiveFieldCalls.makeAccessible(it) }
            .map { ReflectiveFieldCalls.getObjectFromField(it, fragment) }
            .map { ReflectiveFieldCalls.expandLazyObj(it) }
            .filterIsInstance<FragmentBehaviour>())

    return fns
}
