package com.bit.mintheinkha.di;

/**
 * Written by hand in the shape of a Dagger component: the builder takes the endpoint module and
 * the network component and builds the endpoint component from them.
 */
public final class DaggerApiComponent {

    private DaggerApiComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private EndPointModule endPointModule;
        private NetComponent netComponent;

        private Builder() {
        }

        public Builder endPointModule(EndPointModule endPointModule) {
            this.endPointModule = endPointModule;
            return this;
        }

        public Builder netComponent(NetComponent netComponent) {
            this.netComponent = netComponent;
            return this;
        }

        public EndPointComponent build() {
            if (endPointModule == null || netComponent == null) {
                throw new IllegalStateException("endPointModule and netComponent must be set");
            }
            return endPointModule.provideEndPointComponent(netComponent.okHttpClient());
        }
    }
}
