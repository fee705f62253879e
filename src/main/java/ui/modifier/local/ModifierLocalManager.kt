/*
 * Batches modifier-local invalidations and notifies the affected consumers once per apply pass.
 * Additions and changes are queued as (node, key) pairs, and removals as (layout node, key) pairs.
 * scheduleUpdate registers one end-of-apply listener per batch. applyUpdates then searches below
 * each queued spot for consumers that read the key, collects them in one set, and calls
 * onModifierLocalsUpdated once for each.
 */
package ui.modifier.local

import runtime.collection.mutableVectorOf
import ui.Modifier
import ui.node.LayoutNode
import ui.node.ModifierLocalNode
import ui.node.Nodes
import ui.node.Owner
import ui.node.addLayoutNodeLeafChild
import ui.node.requireLayoutNode

internal class ModifierLocalManager(private val owner: Owner) {
    /**
     * Stays true from scheduleUpdate until applyUpdates, so a batch registers only one listener.
     */
    private var scheduled = false
    /**
     * Entry i here pairs with entry i of invalidatedKeys; layoutNodes and layoutNodeKeys pair the
     * same way.
     */
    private val invalidated = mutableVectorOf<ModifierLocalNode>()
    private val invalidatedKeys = mutableVectorOf<ModifierLocalKey<*>>()
    private val layoutNodes = mutableVectorOf<LayoutNode>()
    private val layoutNodeKeys = mutableVectorOf<ModifierLocalKey<*>>()

    /**
     * Traverses the modifier node tree under [node] to find all the modifier local
     * consumers in this part of the tree that read [key] and adds them to [set].
     */
    private fun collectConsumers(
        node: Modifier.Node,
        key: ModifierLocalKey<*>,
        set: MutableSet<ModifierLocalNode>
    ) {
        val mask = Nodes.ModifierLocals.mask
        check(node.node.isAttached)
        val stack = mutableVectorOf<Modifier.Node>()

        // The search starts below the node: at its child in the chain, or, when it has none, at
        // what addLayoutNodeLeafChild pushes.
        node.node.child?.let {
            stack.add(it)
        } ?: run {
            stack.addLayoutNodeLeafChild(node.node)
        }
        outer@ while (stack.isNotEmpty()) {
            val child = stack.removeAt(stack.lastIndex)
            if (child.aggregateChildKindSet and mask != 0) {
                var innerChild: Modifier.Node? = child
                while (innerChild != null) {
                    if (innerChild.kindSet and mask != 0 && innerChild is ModifierLocalConsumer) {
                        if (innerChild is ModifierLocalNode &&
                            innerChild.provided is ModifierLocalProvider &&
                            innerChild.readValues.contains(key)
                        ) {
                            set.add(innerChild)
                        }
                        // A node that provides [key] itself hides it from the rest of this subtree.
                        if (innerChild.getModifierLocalMap().containsKey(key)) {
                            continue@outer
                        }
                    }
                    innerChild = innerChild.child
                }
            }
            // Reached only when nothing in this chain shadowed key, so the search goes on past
            // this chain.
            stack.addLayoutNodeLeafChild(child)
        }
    }

    fun onNodeAdded(node: ModifierLocalNode, key: ModifierLocalKey<*>) {
        invalidated += node
        invalidatedKeys += key
        scheduleUpdate()
    }

    fun scheduleUpdate() {
        if (!scheduled) {
            scheduled = true
            owner.registerOnEndApplyChangesListener {
                applyUpdates()
            }
        }
    }

    /**
     * Stores the layout node rather than the removed node, so the later search starts at the head
     * of that layout node's chain.
     */
    fun onNodeRemoved(node: ModifierLocalNode, key: ModifierLocalKey<*>) {
        layoutNodes += node.requireLayoutNode()
        layoutNodeKeys += key
        scheduleUpdate()
    }

    fun applyUpdates() {
        // Cleared first, so any scheduleUpdate from here on registers a listener for a new pass.
        scheduled = false
        // A set, so a consumer reached through several queued entries is notified only once, for
        // example through onNodeAdded and then onNodeChanged for the same node and key.
        val nodes = hashSetOf<ModifierLocalNode>()
        layoutNodes.forEachIndexed { index: Int, layoutNode: LayoutNode ->
            val key = layoutNodeKeys[index]
            if (layoutNode.nodes.head.isAttached) {
                collectConsumers(layoutNode.nodes.head, key, nodes)
            }
        }
        layoutNodes.clear()
        layoutNodeKeys.clear()
        invalidated.forEachIndexed { index: Int, modifierLocalNode: ModifierLocalNode ->
            val key = invalidatedKeys[index]
            if (modifierLocalNode.isAttached) {
                collectConsumers(modifierLocalNode, key, nodes)
            }
        }
        invalidated.clear()
        invalidatedKeys.clear()
        // Runs after both queues are cleared, so entries queued during these callbacks wait for
        // the next pass.
        nodes.forEach {
            it.onModifierLocalsUpdated()
        }
    }

    fun onNodeChanged(node: ModifierLocalNode, key: ModifierLocalKey<*>) {
        invalidated += node
        invalidatedKeys += key
        scheduleUpdate()
    }
}
