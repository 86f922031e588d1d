package net.minecraftforge.registries;


/** Stand-in for Forge's registration event, posted on each mod bus: deferred entries are made then. */
public class RegisterEvent {
}
